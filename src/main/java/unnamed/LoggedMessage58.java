package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage58Encoder; no code builds one. */
public final class LoggedMessage58 {
}
