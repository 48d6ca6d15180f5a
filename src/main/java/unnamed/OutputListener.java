package unnamed;

/**
 * Receives the output image of a started frame output once it is complete.
 */
public interface OutputListener {

    void onOutput(Object outputImage);
}
