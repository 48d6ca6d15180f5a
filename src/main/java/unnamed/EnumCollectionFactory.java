/*
 * Builds an empty EnumSet (kind 0) or EnumMap (any other kind) for a stored generic type. The enum
 * class comes from the type's first type argument, and JsonIOException is raised when that
 * argument is not a plain Class.
 */
package unnamed;

import com.google.gson.JsonIOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;
import java.util.EnumSet;

import org.apache.commons.lang3.reflect.Typed;

public final class EnumCollectionFactory implements ValueHolder, Typed {
    public final byte kind;
    public final Type type;

    public EnumCollectionFactory(Type type, byte b) {
        this.kind = b;
        this.type = type;
    }

    @Override
    public Object getValue() {
        switch (this.kind) {
            case 0:
                Type type = this.type;
                // Example: EnumSet<Color> yields EnumSet.noneOf(Color.class); a raw EnumSet, a
                // wildcard or a type-variable argument falls through to the exception.
                if (type instanceof ParameterizedType) {
                    Type componentType = ((ParameterizedType) type).getActualTypeArguments()[0];
                    if (componentType instanceof Class) {
                        return EnumSet.noneOf((Class) componentType);
                    }
                    throw new JsonIOException("Invalid EnumSet type: " + type);
                }
                throw new JsonIOException("Invalid EnumSet type: " + type);
            default:
                Type type2 = this.type;
                if (type2 instanceof ParameterizedType) {
                    Type componentType2 = ((ParameterizedType) type2).getActualTypeArguments()[0];
                    // For EnumMap<K, V> the first argument is the key type, so EnumMap<Color,
                    // String> yields new EnumMap(Color.class).
                    if (componentType2 instanceof Class) {
                        return new EnumMap((Class) componentType2);
                    }
                    throw new JsonIOException("Invalid EnumMap type: " + type2);
                }
                throw new JsonIOException("Invalid EnumMap type: " + type2);
        }
    }

    @Override  // org.apache.commons.lang3.reflect.Typed
    public Type getType() {
        return this.type;
    }
}
