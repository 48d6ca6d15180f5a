package unnamed;

/** Handles the extension fields of the message types a schema serves. */
public abstract class ExtensionSchemaBase {
}
