package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with ProtoBufferHolder; no code builds one. */
public final class LoggedMessage76 {
}
