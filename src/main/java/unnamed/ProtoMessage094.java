package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage094Encoder; no code builds one. */
public final class ProtoMessage094 {
}
