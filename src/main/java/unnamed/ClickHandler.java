package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * Logs a codeless click event (handle), or, built with a kind, answers a dialog button: kind 2 is the
 * "use" button of the remote-set dialog, which puts the shown access config on the clipboard and starts
 * the dialog's countdown.
 */
public final class ClickHandler implements View.OnClickListener {
    public final byte kind;
    public final String[] orderArguments;
    public final FragmentActivity activity;
    public final Runnable countdownTask;

    public ClickHandler(String[] orderArguments, FragmentActivity activity, Runnable countdownTask, byte kind) {
        this.kind = kind;
        this.orderArguments = orderArguments;
        this.activity = activity;
        this.countdownTask = countdownTask;
    }

    /** Sends the binding's event with the parameters read from the views under rootView and hostView. */
    public static void handle(ViewHolderRef binding, View rootView, View hostView) {
        if (binding == null) {
            return;
        }
        Bundle parameters = ActivityViewMatcher.buildParameters(binding, rootView, hostView);
        if (parameters == null) {
            return;
        }
        if (parameters.containsKey("_valueToSum")) {
            parameters.putDouble("_valueToSum", ValueParser.parseDouble(parameters.getString("_valueToSum")));
        }
        parameters.putString("_is_fb_codeless", "1");
        AppContext.getExecutor().execute(new DispatchTask3(binding.eventName, parameters, (byte) 18));
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) {
            String config = orderArguments[0];
            if (config != null && !config.isEmpty()) {
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("accessConfig", config));
            }
            countdownTask.run();
        }
    }
}
