package unnamed;

/** Base of the number parsers that give null instead of throwing. */
public abstract class NumberParserBase {
}
