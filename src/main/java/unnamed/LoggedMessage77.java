package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with ProtoTypeRegistrarAlt; no code builds one. */
public final class LoggedMessage77 {
}
