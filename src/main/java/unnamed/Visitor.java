package unnamed;

/** An owner of lifecycle-bound work, such as the host of a loader manager or of a callback. */
public interface Visitor {
}
