// Stand-in for RESTX: an HTTP request as the routes see it, with the principal it signed in as.
package restx;

import com.google.common.base.Optional;
import com.sun.net.httpserver.HttpExchange;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import restx.security.RestxPrincipal;

public class RestxRequest {
    private final HttpExchange exchange;
    private final String baseUri;
    private final java.util.Optional<RestxPrincipal> principal;

    public RestxRequest(HttpExchange exchange, String baseUri, java.util.Optional<RestxPrincipal> principal) {
        this.exchange = exchange;
        this.baseUri = baseUri;
        this.principal = principal;
    }

    public String getHttpMethod() {
        return exchange.getRequestMethod();
    }

    public String getRestxPath() {
        return exchange.getRequestURI().getPath();
    }

    public Optional<String> getQueryParam(String name) {
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] keyValue = pair.split("=", 2);
            if (URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8).equals(name)) {
                return Optional.of(keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
            }
        }
        return Optional.absent();
    }

    public String getBaseUri() {
        return baseUri;
    }

    public java.util.Optional<RestxPrincipal> getPrincipal() {
        return principal;
    }
}
