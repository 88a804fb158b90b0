// Stand-in for RESTX: sees each request before its route; throws a WebException to refuse it.
package restx;

public interface RestxFilter {
    void filter(RestxRequest request);
}
