package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage085Encoder; no code builds one. */
public final class ProtoMessage085 {
}
