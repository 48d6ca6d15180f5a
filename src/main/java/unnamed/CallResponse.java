package unnamed;

/** What an HttpCall's execute returns. */
public final class CallResponse {
}
