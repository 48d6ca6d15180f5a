/*
 * Immutable wrapper around a single BaseTask reference given at construction.
 */
package unnamed;

public final class ModelHolder {
    public final BaseTask model;

    public ModelHolder(final BaseTask model) {
        this.model = model;
    }
}
