package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage030Encoder; no code builds one. */
public final class ProtoMessage030 {
}
