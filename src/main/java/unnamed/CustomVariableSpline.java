package unnamed;

import android.util.SparseArray;
import android.view.View;

import java.lang.reflect.Array;

public final class CustomVariableSpline extends KeyFrame {
    public SparseArray keyFrames;
    public float[] values;

    @Override
    public void setPoint(float time, int key) {
        throw new RuntimeException("call of custom attribute setPoint");
    }

    @Override
    public void setProperty(View view, float value) {
        curve.getPos(value, this.values);
        CustomAttrApplier.apply((CustomVariable)keyFrames.valueAt(0), view, values);
    }

    /**
     * Set up the spline for the correct number of values
     */
    public void setup(int curveFit) {
        int frameCount = keyFrames.size();
        int dim = ((CustomVariable) keyFrames.valueAt(0)).valueCount();
        double[] timePoints = new double[frameCount];
        values = new float[dim];
        double[][] spline = (double[][]) Array.newInstance(double.class, frameCount, dim);

        for (int i = 0; i < frameCount; i++) {
            int index = keyFrames.keyAt(i);
            CustomVariable customVar = (CustomVariable) keyFrames.valueAt(i);
            timePoints[i] = index * 1e-2;
            customVar.copyValues(values);
            for (int j = 0; j < values.length; j++) {
                spline[i][j] = values[j];
            }
        }
        curve = CurveFit.create(curveFit, timePoints, spline);
    }
}
