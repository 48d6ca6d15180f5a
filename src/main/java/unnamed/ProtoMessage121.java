package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage121Encoder; no code builds one. */
public final class ProtoMessage121 {
}
