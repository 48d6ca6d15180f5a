package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage006Encoder; no code builds one. */
public final class ProtoMessage006 {
}
