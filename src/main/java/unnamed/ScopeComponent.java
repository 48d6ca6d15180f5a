package unnamed;

/** The scope a component container hands to the parts that depend on it. */
public final class ScopeComponent {
}
