package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage095Encoder; no code builds one. */
public final class ProtoMessage095 {
}
