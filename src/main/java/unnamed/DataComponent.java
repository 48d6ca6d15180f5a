package unnamed;

/** The data component a component container hands to the parts that depend on it. */
public final class DataComponent {
}
