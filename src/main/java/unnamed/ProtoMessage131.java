package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage131Encoder; no code builds one. */
public final class ProtoMessage131 {
}
