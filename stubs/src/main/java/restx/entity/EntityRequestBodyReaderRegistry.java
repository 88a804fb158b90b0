// Stand-in for RESTX: every route here takes a Void body, so its reader reads nothing.
package restx.entity;

import com.google.common.base.Optional;

import java.lang.reflect.Type;

public class EntityRequestBodyReaderRegistry {
    public <T> EntityRequestBodyReader<T> build(Type type, Optional<String> view) {
        if (type != Void.class) {
            throw new IllegalArgumentException("no reader for " + type);
        }
        return request -> null;
    }
}
