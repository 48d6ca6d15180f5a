package unnamed;

/** A source of camera frames that listeners are told about. */
public interface BaseTarget {
}
