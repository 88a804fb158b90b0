// Stand-in for RESTX: writes a route's result as its answer.
package restx.entity;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

import restx.http.HttpStatus;

public interface EntityResponseWriter<T> {
    void sendResponse(HttpStatus status, T value, HttpExchange exchange) throws IOException;
}
