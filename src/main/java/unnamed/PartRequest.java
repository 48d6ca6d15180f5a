package unnamed;

/** A request handed to an EmptyResultFactory. */
public final class PartRequest {
}
