package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage027Encoder; no code builds one. */
public final class ProtoMessage027 {
}
