package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage071Encoder; no code builds one. */
public final class ProtoMessage071 {
}
