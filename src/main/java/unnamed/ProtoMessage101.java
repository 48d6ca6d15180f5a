package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage101Encoder; no code builds one. */
public final class ProtoMessage101 {
}
