package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the lite protocol-buffer messages. Each message class registers its immutable default
 * instance and answers the runtime's numbered requests in dynamicMethod: 1 its initialized flag,
 * 3 its message info, 4 a new mutable instance, 5 a new builder, 6 its default instance, 7 its parser.
 */
public abstract class ProtoMessageBase extends LazyDefault implements MessageLiteOrBuilder {
    private static final Map<Class<?>, ProtoMessageBase> defaultInstances = new ConcurrentHashMap<>();
    private boolean mutable = true;
    public UnknownFieldSet unknownFields = UnknownFieldSet.DEFAULT_INSTANCE;

    public static void registerDefaultInstance(Class<?> type, ProtoMessageBase defaultInstance) {
        defaultInstance.makeImmutable();
        defaultInstances.put(type, defaultInstance);
    }

    public abstract Object dynamicMethod(int method, ProtoMessageBase arg);

    @Override
    public final Object getDefaultInstanceForType() {
        return dynamicMethod(6, null);
    }

    @Override
    public final AbstractMessageBuilder newBuilderForType() {
        return createBuilder();
    }

    public final Object newMutableInstance() {
        return dynamicMethod(4, null);
    }

    /** Calls a generated accessor; what it throws comes back unchecked. */
    public static Object invokeGetter(Method method, ProtoMessageBase message) {
        try {
            return method.invoke(message);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Couldn't use Java reflection to implement protocol message reflection.", e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException("Unexpected exception thrown by generated accessor method.", cause);
        }
    }

    public final AbstractMessageBuilder createBuilder() {
        return (AbstractMessageBuilder) dynamicMethod(5, null);
    }

    public final boolean isMutable() {
        return mutable;
    }

    public final void makeImmutable() {
        mutable = false;
    }

    @Override
    public final boolean isInitialized() {
        return isInitialized(this, true);
    }

    public static boolean isInitialized(ProtoMessageBase message, boolean memoize) {
        Object flag = message.dynamicMethod(1, null);
        return flag instanceof Byte && (Byte) flag == 1;
    }

    /** Copies the field values of source into target, a fresh instance of the same message class. */
    public static void mergeFrom(ProtoMessageBase target, ProtoMessageBase source) {
        try {
            for (Field field : source.getClass().getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(target, field.get(source));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
