package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with ThrowingSerializerHolder; no code builds one. */
public final class LoggedMessage96 {
}
