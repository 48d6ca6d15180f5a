package unnamed;

/**
 * The name of one camera graph; counter numbers the graphs made in this process.
 */
public final class NameCounter {
    public static final IntValue counter = new IntValue();
    public final String name;

    public NameCounter(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
