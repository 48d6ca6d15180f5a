package unnamed;

/** A named marker value that a fetch or a task queue hands back in place of a real result. */
public final class FetchResult {
    public final String name;
    public final byte kind;

    public FetchResult(String name, byte kind) {
        this.name = name;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "<" + name + ">";
    }
}
