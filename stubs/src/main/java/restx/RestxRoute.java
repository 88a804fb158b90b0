// Stand-in for RESTX: one route of a router.
package restx;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Optional;

public interface RestxRoute {
    Optional<RestxRequestMatch> match(RestxRequest request);

    void handle(RestxRequestMatch match, RestxRequest request, HttpExchange exchange) throws IOException;
}
