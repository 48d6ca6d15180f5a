package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the lite protocol-buffer messages. Each message class registers its default instance and
 * answers the runtime's numbered requests in dynamicMethod: 1 its memoized initialized flag, 3 its
 * message info, 4 a new instance, 5 a new builder, 6 its default instance and 7 its parser.
 */
public abstract class ProtoMessageBase {
    private static final Map<Class<?>, ProtoMessageBase> defaultInstances = new ConcurrentHashMap<>();

    public static void registerDefaultInstance(Class<?> type, ProtoMessageBase defaultInstance) {
        defaultInstances.put(type, defaultInstance);
    }

    public abstract Object dynamicMethod(int method, ProtoMessageBase arg);
}
