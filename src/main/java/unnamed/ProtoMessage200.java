package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage200Encoder; no code builds one. */
public final class ProtoMessage200 {
}
