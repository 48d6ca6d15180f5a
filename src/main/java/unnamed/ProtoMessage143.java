package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage143Encoder; no code builds one. */
public final class ProtoMessage143 {
}
