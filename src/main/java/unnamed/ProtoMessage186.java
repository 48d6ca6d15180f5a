package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage186Encoder; no code builds one. */
public final class ProtoMessage186 {
}
