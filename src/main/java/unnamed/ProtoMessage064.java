package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage064Encoder; no code builds one. */
public final class ProtoMessage064 {
}
