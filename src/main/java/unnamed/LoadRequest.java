package unnamed;

/** Says what a Repository is to load. */
public final class LoadRequest {
}
