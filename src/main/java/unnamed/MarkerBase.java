package unnamed;

/** Base of the marker interfaces. */
public interface MarkerBase {
}
