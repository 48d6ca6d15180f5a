package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage097Encoder; no code builds one. */
public final class ProtoMessage097 {
}
