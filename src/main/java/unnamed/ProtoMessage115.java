package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage115Encoder; no code builds one. */
public final class ProtoMessage115 {
}
