package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage174Encoder; no code builds one. */
public final class ProtoMessage174 {
}
