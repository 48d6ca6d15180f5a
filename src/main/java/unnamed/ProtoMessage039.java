package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage039Encoder; no code builds one. */
public final class ProtoMessage039 {
}
