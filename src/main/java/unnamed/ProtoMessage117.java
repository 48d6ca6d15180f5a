package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage117Encoder; no code builds one. */
public final class ProtoMessage117 {
}
