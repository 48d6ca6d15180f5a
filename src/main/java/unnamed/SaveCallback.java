package unnamed;

import androidx.collection.ArrayMap;

import android.widget.Spinner;

import cn.ixmetec.hxhapp.MainActivity;

/**
 * The main screen's save of one batch record: ActionRunner kinds 2 to 4 report its outcome to the
 * screen and its area spinner on the main thread.
 */
public final class SaveCallback {
    public final Object activity;
    public final Object spinner;
    public final ArrayMap registry = new ArrayMap();

    public SaveCallback(MainActivity activity, Spinner spinner, FormInput form) {
        this.activity = activity;
        this.spinner = spinner;
    }
}
