package unnamed;

public final class CenteredBarrierHelper extends ConstraintHelperBase {
    @Override
    public final void applyLayout(LayoutContainer layoutContainer, boolean z) {
        super.applyLayout(layoutContainer, z);
        // With no referenced widgets nothing changes. Only the first widget is centered; the
        // others are left untouched.
        if (this.referencedCount > 0) {
            // Center the first referenced widget on all four sides of this helper
            ConstraintWidget constraintWidget = this.referencedWidgets[0];
            constraintWidget.reset();
            constraintWidget.horizontalBiasPercent = 0.5f;
            constraintWidget.verticalBiasPercent = 0.5f;
            constraintWidget.connect(2, this, 2, 0);
            constraintWidget.connect(4, this, 4, 0);
            constraintWidget.connect(3, this, 3, 0);
            constraintWidget.connect(5, this, 5, 0);
        }
    }
}
