package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage029Encoder; no code builds one. */
public final class ProtoMessage029 {
}
