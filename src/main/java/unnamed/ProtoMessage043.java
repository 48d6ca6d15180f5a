package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage043Encoder; no code builds one. */
public final class ProtoMessage043 {
}
