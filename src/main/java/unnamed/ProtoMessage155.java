package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage155Encoder; no code builds one. */
public final class ProtoMessage155 {
}
