package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ServiceGatewayEncoder; no code builds one. */
public final class ServiceGateway {
}
