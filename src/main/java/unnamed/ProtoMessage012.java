package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage012Encoder; no code builds one. */
public final class ProtoMessage012 {
}
