package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage106Encoder; no code builds one. */
public final class ProtoMessage106 {
}
