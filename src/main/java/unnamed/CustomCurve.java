package unnamed;

/**
 * A wave shape given by its values over one period, 0 up to 1.
 */
public interface CustomCurve {
    double valueAt(double phase);
}
