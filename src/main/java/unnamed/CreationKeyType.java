package unnamed;

/** The value type named by a creation extras key. */
public final class CreationKeyType {
}
