// Stand-in for RESTX: the path that a route's matcher matched.
package restx;

public record RestxRequestMatch(String path) {
}
