package unnamed;

/** The player an event of a MediaEventListener comes from. */
public interface PlayerContext {
}
