package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage146Encoder; no code builds one. */
public final class ProtoMessage146 {
}
