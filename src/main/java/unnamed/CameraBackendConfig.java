package unnamed;

/** Stand-in for the camera pipeline's backend settings: the device state callback, the state store, the timing and which defaults apply (flags). */
public final class CameraBackendConfig {
    public final CompositeStateCallback stateCallback;
    public final CameraStateStore stateStore;
    public final DurationUtil timing;
    public final int flags;

    public CameraBackendConfig(CompositeStateCallback stateCallback, CameraStateStore stateStore, DurationUtil timing, int flags) {
        this.stateCallback = stateCallback;
        this.stateStore = stateStore;
        this.timing = timing;
        this.flags = flags;
    }
}
