package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with Dp6TypeRegistrarAlt; no code builds one. */
public final class LoggedMessage77 {
}
