package unnamed;

/** Logged facts about the client that sends the events. */
public abstract class ClientDescriptor {
}
