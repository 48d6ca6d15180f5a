/*
 * Wires a dialog once it is shown, for one of three uses chosen by the constructor: keeping the
 * screen on for a plain dialog, handling the splash screen's privacy dialog, or confirming an
 * expense amount. onShow tells them apart by which fields are set: it checks the plain dialog
 * first, then the splash screen, and otherwise falls through to the expense case. The kind bytes
 * passed to the second and third constructors are not stored.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import java.text.DecimalFormat;

import cn.ixmetec.hxhapp.SplashScreenActivity;

public final class DialogShowListener2 implements DialogInterface.OnShowListener {

    public final ExpenseEntryFragment fragment;
    public final AlertDialog dialog;
    public final LinearLayout container;
    public final double amount;
    public final SplashScreenActivity splash;
    public final Dialog shownDialog;

    public DialogShowListener2(double d, ExpenseEntryFragment expenseEntryFragment, AlertDialog alertDialog, LinearLayout linearLayout) {
        this.fragment = expenseEntryFragment;
        this.dialog = alertDialog;
        this.container = linearLayout;
        this.amount = d;
        this.splash = null;
        this.shownDialog = null;
    }

    /** Kind 0 for a QR dialog: the screen stays on while it is shown, so the other device can scan it. */
    public DialogShowListener2(Dialog dialog, byte kind) {
        this.fragment = null;
        this.dialog = null;
        this.container = null;
        this.amount = 0;
        this.splash = null;
        this.shownDialog = dialog;
    }

    /**
     * For the splash screen's privacy dialog: agreeing stores the consent and goes on to the main
     * screen; declining closes the app's start.
     */
    public DialogShowListener2(SplashScreenActivity splash, byte kind) {
        this.fragment = null;
        this.dialog = splash.privacyDialog;
        this.container = null;
        this.amount = 0;
        this.splash = splash;
        this.shownDialog = null;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // A non-null shownDialog means the second constructor was used; the window may be null, so
        // the flag is only added when one exists.
        if (shownDialog != null) {
            Window window = shownDialog.getWindow();
            if (window != null) {
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
            return;
        }
        if (splash != null) {
            // Setting a button's own click listener replaces the default dismiss-on-click, so each
            // listener dismisses the dialog itself before moving on. Consent is written with
            // apply, which saves in the background, before navigation starts.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
                ((SharedPreferences) LegacyLoadCallback.getInstance(splash).prefs).edit().putBoolean("privacy_policy_accepted", true).apply();
                dialog.dismiss();
                splash.navigateToMain();
            });
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(v -> {
                dialog.dismiss();
                splash.finish();
            });
            return;
        }
        DecimalFormat decimalFormat = ExpenseEntryFragment.MONEY_FORMAT;

        final ExpenseEntryFragment expenseEntryFragment = this.fragment;
        final AlertDialog alertDialog = this.dialog;
        // Positive confirms the amount through AmountConfirmListener with the container; neutral
        // goes to DialogActionListener with kind 2; the negative button keeps its default
        // behaviour.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new AmountConfirmListener(this.amount, expenseEntryFragment, alertDialog, this.container));
        alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(new DialogActionListener(expenseEntryFragment, alertDialog, (byte) 2));
    }
}
