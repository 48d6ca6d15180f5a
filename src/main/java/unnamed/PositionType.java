package unnamed;

/** The stage of image handling that an ML log event belongs to. */
public enum PositionType {
    INPUT_IMAGE_CONSTRUCTION
}
