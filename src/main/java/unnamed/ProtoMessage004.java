package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage004Encoder; no code builds one. */
public final class ProtoMessage004 {
}
