package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with ProtoTypeRegistrar; no code builds one. */
public final class LoggedMessage67 {
}
