package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with UnsupportedPutHandler; no code builds one. */
public final class LoggedMessage88 {
}
