package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage003Encoder; no code builds one. */
public final class ProtoMessage003 {
}
