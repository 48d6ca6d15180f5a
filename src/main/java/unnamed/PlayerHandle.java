package unnamed;

/** A player whose state a MediaEventListener is told has been updated. */
public interface PlayerHandle {
}
