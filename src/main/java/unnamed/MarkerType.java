package unnamed;

/** An edge treatment whose edge is drawn apart from the shape's outline. */
public interface MarkerType {
}
