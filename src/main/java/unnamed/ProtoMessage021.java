package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage021Encoder; no code builds one. */
public final class ProtoMessage021 {
}
