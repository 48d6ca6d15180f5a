package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage092Encoder; no code builds one. */
public final class ProtoMessage092 {
}
