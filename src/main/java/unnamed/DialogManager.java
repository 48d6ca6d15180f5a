package unnamed;

import android.app.Dialog;

/**
 * Readies the app's dialogs: a dialog is created before it is shown, so its views and buttons
 * exist when it first appears.
 */
public final class DialogManager {
    public static void prepare(Dialog dialog) {
        dialog.create();
    }

    public static void show(Dialog dialog) {
        prepare(dialog);
        dialog.show();
    }
}
