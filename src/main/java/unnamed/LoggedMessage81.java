package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with FieldSchemaRegistry; no code builds one. */
public final class LoggedMessage81 {
}
