package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with Dp6Registrar2; no code builds one. */
public final class LoggedMessage141 {
}
