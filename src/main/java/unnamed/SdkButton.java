package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.widget.Button;

/** A button of the social SDK, which knows the activity it is shown in. */
public class SdkButton extends Button {
    public SdkButton(Context context) {
        super(context);
    }

    public Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalStateException("Unable to get Activity.");
    }
}
