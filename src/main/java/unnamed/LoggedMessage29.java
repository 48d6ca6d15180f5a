package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage29Encoder; no code builds one. */
public final class LoggedMessage29 {
}
