package unnamed;

/** The kind that OptionalFlags carries beside its three flags. */
public final class FlagKind {
}
