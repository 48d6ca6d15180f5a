package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage179Encoder; no code builds one. */
public final class ProtoMessage179 {
}
