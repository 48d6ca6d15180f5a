package unnamed;

/** The url of a request, as text. */
public final class RequestUrl {
    public final String value;

    public RequestUrl(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
