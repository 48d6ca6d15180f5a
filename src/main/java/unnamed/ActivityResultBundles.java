/*
 * Reads an ActivityResult from a Bundle by key, giving null when nothing of that type is stored
 * there.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.activity.result.ActivityResult;

public abstract class ActivityResultBundles {
    public static Object getActivityResult(Bundle bundle, String key) {
        // API 34 adds a typed getParcelable; older levels fetch the value untyped and filter it
        // with isInstance.
        if (Build.VERSION.SDK_INT >= 34) {
            return bundle.getParcelable(key, ActivityResult.class);
        }
        Class<ActivityResult> clazz = ActivityResult.class;
        Parcelable parcelable = bundle.getParcelable(key);
        Object result;
        if(clazz.isInstance(parcelable)){
            result= parcelable;
        }else result=null;
        return result;
    }
}
