package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage115Encoder; no code builds one. */
public final class LoggedMessage115 {
}
