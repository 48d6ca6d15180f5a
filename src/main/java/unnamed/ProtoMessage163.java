package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage163Encoder; no code builds one. */
public final class ProtoMessage163 {
}
