package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with SerializerRegistry2; no code builds one. */
public final class LoggedMessage82 {
}
