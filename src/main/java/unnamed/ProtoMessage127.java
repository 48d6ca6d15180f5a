package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage127Encoder; no code builds one. */
public final class ProtoMessage127 {
}
