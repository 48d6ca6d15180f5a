package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage066Encoder; no code builds one. */
public final class ProtoMessage066 {
}
