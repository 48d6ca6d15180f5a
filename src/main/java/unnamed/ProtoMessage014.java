package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage014Encoder; no code builds one. */
public final class ProtoMessage014 {
}
