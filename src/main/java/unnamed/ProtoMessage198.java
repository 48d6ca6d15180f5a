package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage198Encoder; no code builds one. */
public final class ProtoMessage198 {
}
