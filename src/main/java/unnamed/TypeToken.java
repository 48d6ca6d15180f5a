package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A generic type kept at run time: subclass it with the type as argument, or pass the type in.
 */
public class TypeToken<T> {
    public final Type type;
    public final Class<? super T> rawType;

    @SuppressWarnings("unchecked")
    protected TypeToken() {
        this.type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        this.rawType = (Class<? super T>) com.google.gson.reflect.TypeToken.get(type).getRawType();
    }

    @SuppressWarnings("unchecked")
    public TypeToken(Type type) {
        this.type = type;
        this.rawType = (Class<? super T>) com.google.gson.reflect.TypeToken.get(type).getRawType();
    }
}
