package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage148Encoder; no code builds one. */
public final class ProtoMessage148 {
}
