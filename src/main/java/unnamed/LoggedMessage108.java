package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with MessageSerializerTwo; no code builds one. */
public final class LoggedMessage108 {
}
