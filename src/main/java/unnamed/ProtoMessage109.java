package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage109Encoder; no code builds one. */
public final class ProtoMessage109 {
}
