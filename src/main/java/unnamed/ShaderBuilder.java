/*
 * Declares operations for listing, testing, copying and deriving Shader2 values.
 */
package unnamed;

public interface ShaderBuilder {
    Shader2[] getAll();

    boolean isEmpty();

    Shader2 copy();

    Shader2 withAlpha(float alpha);

    Shader2 withColors(int[] colors);

    Shader2 withFilter(Filter filter);
}
