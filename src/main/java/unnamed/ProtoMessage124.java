package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage124Encoder; no code builds one. */
public final class ProtoMessage124 {
}
