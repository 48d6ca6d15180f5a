package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ServiceBundleEncoder; no code builds one. */
public final class ServiceBundle {
}
