package unnamed;

/** Builds window insets from API 35 on, as the API 34 builder does. */
public class MessageBase extends ScopeEventSink {
    public MessageBase() {
    }

    public MessageBase(WindowInsetsCompat host) {
        super(host);
    }
}
