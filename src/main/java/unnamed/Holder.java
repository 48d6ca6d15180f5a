package unnamed;

/**
 * Holds the request reader that a camera's state changes are sent to.
 */
public final class Holder {
    public final BundleParser parser;

    public Holder(BundleParser parser) {
        this.parser = parser;
    }
}
