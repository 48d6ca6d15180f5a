/*
 * Static forwards to ContextCompat and ActivityCompat; the three check methods are one call under
 * different names, as are the three request methods and the two executor methods.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.concurrent.Executor;

/** Runtime permissions, the main executor and colours, through androidx core. */
public abstract class PermissionRequester {

    /**
     * Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for this context.
     */
    public static int check(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /**
     * Does not wait for the user: the answer comes later through the activity's
     * onRequestPermissionsResult with the same requestCode.
     */
    public static void request(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static void requestPermission(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * Runs handed tasks on the context's main thread.
     */
    public static Executor mainExecutor(Context context) {
        return ContextCompat.getMainExecutor(context);
    }

    public static Executor getMainExecutor(Context context) {
        return ContextCompat.getMainExecutor(context);
    }

    /**
     * colorId is a colour resource id; the result is the colour state list it resolves to for this
     * context's theme.
     */
    public static ColorStateList getTintList(Context context, int colorId) {
        return ContextCompat.getColorStateList(context, colorId);
    }
}
