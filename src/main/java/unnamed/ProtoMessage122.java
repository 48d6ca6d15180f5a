package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage122Encoder; no code builds one. */
public final class ProtoMessage122 {
}
