package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage093Encoder; no code builds one. */
public final class ProtoMessage093 {
}
