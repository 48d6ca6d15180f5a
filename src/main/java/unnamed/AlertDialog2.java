package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.Button;

import androidx.appcompat.app.AppCompatDialog;

/**
 * The app's alert dialog: an AppCompat dialog whose title, message, buttons, list and view are laid out by its controller.
 */
public class AlertDialog2 extends AppCompatDialog {
    public final AlertControllerParams alert;

    public AlertDialog2(Context context, int theme) {
        super(context, resolveDialogTheme(context, theme));
        this.alert = new AlertControllerParams(getContext(), this, getWindow());
    }

    /**
     * A full resource id (package byte set) is used as given; anything else takes the context theme's alertDialogTheme.
     */
    public static int resolveDialogTheme(Context context, int theme) {
        if (((theme >>> 24) & 255) >= 1) {
            return theme;
        }
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(androidx.appcompat.R.attr.alertDialogTheme, value, true);
        return value.resourceId;
    }

    public Button getButton(int which) {
        return this.alert.getButton(which);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        this.alert.setTitle(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.alert.installContent();
    }
}
