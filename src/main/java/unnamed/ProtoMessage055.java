package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage055Encoder; no code builds one. */
public final class ProtoMessage055 {
}
