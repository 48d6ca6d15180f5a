/*
 * Spline for a custom attribute that may carry several numbers per keyframe. setup builds the
 * curve from the keyFrames map, and setProperty then evaluates it and writes the result to a view.
 * setup must run first, because it creates both the curve and the values buffer.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;

import androidx.constraintlayout.core.motion.utils.CurveFit;
import androidx.constraintlayout.motion.utils.CustomSupport;
import androidx.constraintlayout.motion.utils.ViewSpline;
import androidx.constraintlayout.widget.ConstraintAttribute;

import java.lang.reflect.Array;

public final class CustomVariableSpline extends ViewSpline {
    public SparseArray keyFrames;
    public float[] values;

    @Override
    public void setPoint(int position, float value) {
        // Custom points come only from the keyFrames map, so this single-value entry point is
        // refused.
        throw new RuntimeException("call of custom attribute setPoint");
    }

    @Override
    public void setProperty(View view, float value) {
        // The curve writes all of its interpolated numbers into the shared buffer. The first
        // keyframe's attribute then serves as the template that applies them to the view.
        mCurveFit.getPos(value, this.values);
        CustomSupport.setInterpolatedValue((ConstraintAttribute) keyFrames.valueAt(0), view, values);
    }

    /**
     * Set up the spline for the correct number of values
     */
    @Override
    public void setup(int curveFit) {
        int frameCount = keyFrames.size();
        // The width of every row is taken from the first keyframe, so keyFrames must not be empty.
        int dim = ((ConstraintAttribute) keyFrames.valueAt(0)).numberOfInterpolatedValues();
        double[] timePoints = new double[frameCount];
        values = new float[dim];
        double[][] spline = (double[][]) Array.newInstance(double.class, frameCount, dim);

        for (int i = 0; i < frameCount; i++) {
            int index = keyFrames.keyAt(i);
            ConstraintAttribute customVar = (ConstraintAttribute) keyFrames.valueAt(i);
            // Keyframe positions run from 0 to 100 and become times in [0, 1]; key 50 gives 0.5.
            timePoints[i] = index * 1e-2;
            // values is reused as scratch space while rows are copied out, then kept as the output
            // buffer.
            customVar.getValuesToInterpolate(values);
            for (int j = 0; j < values.length; j++) {
                spline[i][j] = values[j];
            }
        }
        mCurveFit = CurveFit.get(curveFit, timePoints, spline);
    }
}
