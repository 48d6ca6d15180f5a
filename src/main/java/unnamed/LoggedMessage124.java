package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage124Encoder; no code builds one. */
public final class LoggedMessage124 {
}
