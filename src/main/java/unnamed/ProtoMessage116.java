package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage116Encoder; no code builds one. */
public final class ProtoMessage116 {
}
