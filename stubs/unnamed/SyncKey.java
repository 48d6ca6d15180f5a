package unnamed;

/** Stand-in for the camera library's camera (not served): its lens facing and its state stream. */
public interface SyncKey {
    Info info();

    StateData stateData();

    /** What the camera tells of itself, with its state stream. */
    ImageSource getPrimarySource();

    /** What the camera tells of itself: 0 is the front lens. */
    interface Info {
        int facing();
    }

    /** The camera's state stream that observers watch. */
    interface StateData {
        void removeObserver(StreamObserver observer);
    }
}
