package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage068Encoder; no code builds one. */
public final class ProtoMessage068 {
}
