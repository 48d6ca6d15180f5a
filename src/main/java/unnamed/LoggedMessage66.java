package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with ElementRegistrar; no code builds one. */
public final class LoggedMessage66 {
}
