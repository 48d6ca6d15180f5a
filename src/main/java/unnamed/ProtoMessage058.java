package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage058Encoder; no code builds one. */
public final class ProtoMessage058 {
}
