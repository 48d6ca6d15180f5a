/*
 * Contract for something holding a float that can be reset, read, and set with a boolean result.
 */
package unnamed;

public interface FloatController {
    public void reset();

    public float getFloat();

    public boolean applyFloat(float value);
}
