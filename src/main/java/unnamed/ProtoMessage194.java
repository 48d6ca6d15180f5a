package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage194Encoder; no code builds one. */
public final class ProtoMessage194 {
}
