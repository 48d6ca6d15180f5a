package unnamed;

/** The state a parse from a byte array carries from field to field. */
public final class ParserOptions {
}
