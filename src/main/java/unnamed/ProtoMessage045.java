package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage045Encoder; no code builds one. */
public final class ProtoMessage045 {
}
