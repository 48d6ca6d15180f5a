package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage098Encoder; no code builds one. */
public final class ProtoMessage098 {
}
