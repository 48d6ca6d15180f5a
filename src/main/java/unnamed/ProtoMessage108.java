package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage108Encoder; no code builds one. */
public final class ProtoMessage108 {
}
