package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with ThrowingBiActionA; no code builds one. */
public final class LoggedMessage48 {
}
