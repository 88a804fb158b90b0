// Stand-in for RESTX: serves every route of every RestxRouter component on the JDK's HTTP server,
// after signing in the request's HTTP Basic credentials, recording its session and running every RestxFilter.
package restx;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Optional;

import restx.factory.Factory;
import restx.http.HttpStatus;
import restx.security.BasicPrincipalAuthenticator;
import restx.security.RestxPrincipal;
import restx.security.Sessions;

public class RestxServer {
    private RestxServer() {
    }

    /** Starts the server with every machine, and gives its base URI. */
    public static String start(String host, int port) throws IOException {
        Factory factory = new Factory();
        List<RestxRouter> routers = factory.getComponents(RestxRouter.class);
        List<RestxFilter> filters = factory.getComponents(RestxFilter.class);
        List<BasicPrincipalAuthenticator> authenticators = factory.getComponents(BasicPrincipalAuthenticator.class);
        Sessions sessions = factory.getComponents(Sessions.class).get(0);
        HttpServer server = HttpServer.create(new InetSocketAddress(host, port), 0);
        String baseUri = "http://" + host + ":" + server.getAddress().getPort();
        server.createContext("/", exchange -> {
            try {
                Optional<RestxPrincipal> principal = signIn(exchange, authenticators);
                sessions.touch(principal.map(RestxPrincipal::name)
                        .orElse(exchange.getRemoteAddress().getAddress().getHostAddress()));
                RestxRequest request = new RestxRequest(exchange, baseUri, principal);
                for (RestxFilter filter : filters) {
                    filter.filter(request);
                }
                for (RestxRouter router : routers) {
                    for (RestxRoute route : router.getRoutes()) {
                        Optional<RestxRequestMatch> match = route.match(request);
                        if (match.isPresent()) {
                            route.handle(match.get(), request, exchange);
                            return;
                        }
                    }
                }
                throw new WebException(HttpStatus.NOT_FOUND);
            } catch (WebException e) {
                exchange.sendResponseHeaders(e.getStatus().getCode(), -1);
            } finally {
                exchange.close();
            }
        });
        server.start();
        return baseUri;
    }

    private static Optional<RestxPrincipal> signIn(HttpExchange exchange, List<BasicPrincipalAuthenticator> authenticators) {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization == null || !authorization.startsWith("Basic ")) {
            return Optional.empty();
        }
        String[] credentials = new String(Base64.getDecoder().decode(authorization.substring(6)), StandardCharsets.UTF_8).split(":", 2);
        for (BasicPrincipalAuthenticator authenticator : authenticators) {
            Optional<RestxPrincipal> principal = authenticator.authenticate(credentials[0], credentials.length > 1 ? credentials[1] : "");
            if (principal.isPresent()) {
                return principal;
            }
        }
        return Optional.empty();
    }
}
