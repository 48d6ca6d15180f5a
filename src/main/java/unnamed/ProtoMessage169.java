package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage169Encoder; no code builds one. */
public final class ProtoMessage169 {
}
