package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage082Encoder; no code builds one. */
public final class ProtoMessage082 {
}
