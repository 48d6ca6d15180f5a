/*
 * Lays out a virtual helper that keeps its first referenced widget centred inside its own bounds;
 * the other referenced widgets get no constraints from it. The base class adds its own equations
 * before the widget is re-anchored.
 */
package unnamed;

import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.widgets.ConstraintAnchor;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.VirtualLayout;

public final class CenteredBarrierHelper extends VirtualLayout {
    @Override
    public final void addToSolver(LinearSystem layoutContainer, boolean z) {
        super.addToSolver(layoutContainer, z);
        if (this.mWidgetsCount > 0) {
            // Center the first referenced widget on all four sides of this helper
            ConstraintWidget constraintWidget = this.mWidgets[0];
            // Clears the widget's earlier constraints so that only the four connections below
            // remain, with zero margins and half bias.
            constraintWidget.resetAllConstraints();
            constraintWidget.setHorizontalBiasPercent(0.5f);
            constraintWidget.setVerticalBiasPercent(0.5f);
            constraintWidget.connect(ConstraintAnchor.Type.LEFT, this, ConstraintAnchor.Type.LEFT, 0);
            constraintWidget.connect(ConstraintAnchor.Type.RIGHT, this, ConstraintAnchor.Type.RIGHT, 0);
            constraintWidget.connect(ConstraintAnchor.Type.TOP, this, ConstraintAnchor.Type.TOP, 0);
            constraintWidget.connect(ConstraintAnchor.Type.BOTTOM, this, ConstraintAnchor.Type.BOTTOM, 0);
        }
    }
}
