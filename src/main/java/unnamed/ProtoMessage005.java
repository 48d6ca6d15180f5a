package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage005Encoder; no code builds one. */
public final class ProtoMessage005 {
}
