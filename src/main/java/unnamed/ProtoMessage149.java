package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage149Encoder; no code builds one. */
public final class ProtoMessage149 {
}
