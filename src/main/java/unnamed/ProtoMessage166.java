package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProxyRegistrar; no code builds one. */
public final class ProtoMessage166 {
}
