package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage131Encoder; no code builds one. */
public final class LoggedMessage131 {
}
