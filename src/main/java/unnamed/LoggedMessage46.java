package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with Dp6Registrar; no code builds one. */
public final class LoggedMessage46 {
}
