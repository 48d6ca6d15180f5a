package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the social SDK's per-object controller that a deferred task asks for: one an object id, kept in memory. */
public final class ObjectController {
    private static final ConcurrentHashMap<String, ObjectController> CONTROLLERS = new ConcurrentHashMap<>();

    public final String objectId;
    public final int objectType;

    /** Receives the controller of an object id. */
    public interface Receiver {
        void receive(ObjectController controller);
    }

    private ObjectController(String objectId, int objectType) {
        this.objectId = objectId;
        this.objectType = objectType;
    }

    /** Finds or makes the controller of objectId and hands it to receiver. */
    public static void obtain(String objectId, int objectType, Receiver receiver) {
        ObjectController controller = CONTROLLERS.computeIfAbsent(objectId, id -> new ObjectController(id, objectType));
        if (receiver != null) {
            receiver.receive(controller);
        }
    }
}
