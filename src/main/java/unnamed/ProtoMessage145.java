package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage145Encoder; no code builds one. */
public final class ProtoMessage145 {
}
