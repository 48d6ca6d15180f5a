package unnamed;

/** Told that a frame source has a new frame to take. */
public interface TargetForwarder {
    void forward(BaseTarget target);
}
