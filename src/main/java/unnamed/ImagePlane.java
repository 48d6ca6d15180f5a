package unnamed;

/** One plane of a camera frame as the frame hands it out. */
public interface ImagePlane {
}
