package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with ThrowingBiActionB; no code builds one. */
public final class LoggedMessage112 {
}
