/*
 * Watches sensor readings for a hard shake and calls the callback's deferred init when it sees
 * one. Once ErrorReporter2 has marked this listener after a throw, it ignores all later events.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

// 传感器监听器
public final class SensorMonitor implements SensorEventListener {

    public CompositeHandler callback; // 摇一摇回调

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {

        boolean contains = ErrorReporter2.reportedObjects.contains(this);
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {

        // Checked first, so a listener that has failed, and was recorded while reporting was
        // enabled, stops doing work.
        if (ErrorReporter2.reportedObjects.contains(this)) {
            return;
        }
        try {
            if (this.callback != null) {
                // Example: a device lying still reads about (0, 0, 9.81), which gives 1 g and no
                // trigger. A jolt of about 24.5 m/s² on one axis gives 2.5 g, which passes the 2.3
                // threshold.
                float x = event.values[0];
                float y = event.values[1];
                float z = event.values[2];

                // 转换为g值
                double gX = x / SensorManager.GRAVITY_EARTH;
                double gY = y / SensorManager.GRAVITY_EARTH;
                double gZ = z / SensorManager.GRAVITY_EARTH;
                // 计算加速度平方和
                double gForceSquared = gZ * gZ + (gY * gY + gX * gX);
                // 计算总加速度（g值）
                double gForce = Math.sqrt(gForceSquared);

                // 摇一摇阈值（g值）
                if (gForce > 2.3f) {
                    // 触发回调
                    this.callback.startDeferredInit();
                }
            }
        } catch (Throwable th) {
            // Any throwable, including one from the callback, is caught here and never propagates
            // out of onSensorChanged.
            ErrorReporter2.reportError(this, th);
        }
    }
}
