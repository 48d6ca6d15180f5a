package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with Dp6TypeRegistrar; no code builds one. */
public final class LoggedMessage67 {
}
