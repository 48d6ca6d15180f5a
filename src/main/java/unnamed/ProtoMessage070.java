package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage070Encoder; no code builds one. */
public final class ProtoMessage070 {
}
