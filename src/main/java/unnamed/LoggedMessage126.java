package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with AssignmentRejectorB; no code builds one. */
public final class LoggedMessage126 {
}
