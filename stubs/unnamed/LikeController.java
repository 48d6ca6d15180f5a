package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the social SDK's like controller: one controller an object id, kept in memory. */
public final class LikeController {
    private static final ConcurrentHashMap<String, LikeController> CONTROLLERS = new ConcurrentHashMap<>();

    public final String objectId;
    public final int objectType;

    /** Receives the controller made for an object id, or the error that stopped it. */
    public interface CreationCallback {
        void onComplete(LikeController controller, Exception error);
    }

    private LikeController(String objectId, int objectType) {
        this.objectId = objectId;
        this.objectType = objectType;
    }

    /** Finds or makes the controller of objectId and hands it to callback. */
    public static void create(String objectId, int objectType, CreationCallback callback) {
        LikeController controller = CONTROLLERS.computeIfAbsent(objectId, id -> new LikeController(id, objectType));
        if (callback != null) {
            callback.onComplete(controller, null);
        }
    }
}
