package unnamed;

/** Base of the extension types. */
public abstract class ExtensionBase {
}
