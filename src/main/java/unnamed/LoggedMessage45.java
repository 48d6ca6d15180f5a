package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage45Encoder; no code builds one. */
public final class LoggedMessage45 {
}
