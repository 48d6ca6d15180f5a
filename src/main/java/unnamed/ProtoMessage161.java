package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage161Encoder; no code builds one. */
public final class ProtoMessage161 {
}
