package unnamed;

/** An object keyed by identity. */
public interface KeyedObject {
}
