/*
 * Lets an implementer be handed a CornerSizes model through its single method.
 */
package unnamed;

public interface ShapeAppearanceReceiver {
    void setShapeAppearanceModel(CornerSizes model);
}
