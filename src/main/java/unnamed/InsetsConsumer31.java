package unnamed;

/** Builds window insets from API 31 on, as the API 30 builder does. */
public class InsetsConsumer31 extends InsetsConsumer30 {
    public InsetsConsumer31() {
    }

    public InsetsConsumer31(WindowInsetsCompat host) {
        super(host);
    }
}
