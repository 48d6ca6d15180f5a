package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage191Encoder; no code builds one. */
public final class ProtoMessage191 {
}
