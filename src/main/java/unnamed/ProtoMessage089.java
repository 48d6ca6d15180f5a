package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage089Encoder; no code builds one. */
public final class ProtoMessage089 {
}
