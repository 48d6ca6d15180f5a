package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with CustomAttrApplierEncoder; no code builds one. */
public final class CustomAttrApplier {
}
