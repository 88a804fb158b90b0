// Stand-in for RESTX: writes a String as text/plain, anything else as JSON with Jackson.
package restx.entity;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectWriter;
import com.google.common.base.Optional;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

public class EntityResponseWriterRegistry {
    private final ObjectMapper mapper = new ObjectMapper();

    public <T> EntityResponseWriter<T> build(Type type, Optional<String> view) {
        boolean text = type == String.class;
        ObjectWriter json = mapper.writerFor(mapper.constructType(type));
        return (status, value, exchange) -> {
            byte[] body = text ? ((String) value).getBytes(StandardCharsets.UTF_8) : json.writeValueAsBytes(value);
            exchange.getResponseHeaders().set("Content-Type", text ? "text/plain; charset=UTF-8" : "application/json");
            exchange.sendResponseHeaders(status.getCode(), body.length);
            exchange.getResponseBody().write(body);
        };
    }
}
