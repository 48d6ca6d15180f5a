/*
 * Gives the fragment framework a dialog to use. If the public dialog field has been set, that
 * dialog is returned as is. Otherwise the fragment builds one empty AlertDialog, caches it and
 * reuses it. Cancel events go to cancelListener when it is set.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class AlertDialogFragment extends DialogFragment {
    public Dialog dialog;
    public DialogInterface.OnCancelListener cancelListener;
    public AlertDialog alertDialog;

    @Override // androidx.fragment.app.DialogFragment
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog result = this.dialog;
        if (result == null) {
            // Showing is turned off only when there is no preset dialog. The fallback AlertDialog
            // is built on the first call and returned again on later calls.
            setShowsDialog(false);
            result = this.alertDialog;
            if (result == null) {
                Context context = getContext();
                // getContext is null while the fragment is detached, and checkNotNull fails in
                // that case before any builder is made.
                Intrinsics.checkNotNull(context);
                AlertDialog create = new AlertDialog.Builder(context).create();
                this.alertDialog = create;
                result = create;
            }
        }
        return result;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        if (this.cancelListener != null) {
            this.cancelListener.onCancel(dialogInterface);
        }
    }
}
