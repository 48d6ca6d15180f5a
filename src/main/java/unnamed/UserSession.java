package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with UserSessionEncoder; no code builds one. */
public final class UserSession {
}
