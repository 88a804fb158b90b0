// Stand-in for RESTX: builds a generic type, with Jackson's TypeFactory.
package restx.common;

import com.fasterxml.jackson.databind.type.TypeFactory;

import java.lang.reflect.Type;

public final class Types {
    private Types() {
    }

    public static Type newParameterizedType(Class<?> rawType, Class<?>... typeArguments) {
        return TypeFactory.defaultInstance().constructParametricType(rawType, typeArguments);
    }
}
