// Stand-in for RESTX: reads a route's body out of its request.
package restx.entity;

import restx.RestxRequest;

public interface EntityRequestBodyReader<T> {
    T readBody(RestxRequest request);
}
