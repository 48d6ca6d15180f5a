/*
 * Handles settings button clicks, choosing the action from the byte given at construction. A
 * fragment listener works on the database file: export and import go through the system document
 * picker, and any other byte starts a background task. An activity listener shows dialogs for
 * actions 0 to 3 and opens a web page for any other byte. One constructor sets activity and the
 * other sets fragment, leaving the other null, and onClick checks fragment first.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.ixmetec.hxhapp.SettingsActivity;
import cn.ixmetec.hxhapp.security.EncryptionUtils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SettingsClickListener implements View.OnClickListener {
    /**
     * Values without their own case fall to the default branch of whichever switch runs.
     */
    public final byte action;
    public final SettingsActivity activity;
    public final SettingsFragment fragment;

    public SettingsClickListener(SettingsActivity activity, byte b) {
        this.action = b;
        this.activity = activity;
        this.fragment = null;
    }

    /** The check settings' buttons: export the data file (0), import one (1), clear the stored data (2). */
    public SettingsClickListener(SettingsFragment fragment, byte b) {
        this.action = b;
        this.activity = null;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Fragment listeners return here, so the switch below runs only for listeners built with
        // the activity constructor.
        if (this.fragment != null) {
            onFragmentClick(this.fragment);
            return;
        }
        Context context = this.activity;
        switch (this.action) {
            case 0: {
                int[] ids = SettingsActivity.DAY_OPTIONS;
                // The inflated layout's text view gets the string resource parsed as HTML with
                // flag 0, the legacy mode.
                View inflate = LayoutInflater.from(context).inflate(2131493002, null);
                ((TextView) inflate.findViewById(2131297695)).setText(Html.fromHtml(context.getString(2131887812), 0));
                // Only a dismiss button is set and the dialog is cancelable, so this action just
                // shows information.
                new AlertDialog.Builder(context, 2131951938)
                        .setView(inflate)
                        .setPositiveButton(context.getString(2131887989), new DismissListener((byte) 4)).setCancelable(true).show();
                return;
            }
            case 1: {
                int[] ids = SettingsActivity.DAY_OPTIONS;
                AlertBuilder builder = new AlertBuilder(context);
                String string = context.getString(2131887975);
                AlertParams params = (AlertParams) builder.params;
                params.title = string;
                LinearLayout linearLayout = new LinearLayout(context);
                // Orientation 1 stacks the two input fields vertically, with 48-pixel side padding
                // and 24-pixel top and bottom padding.
                linearLayout.setOrientation(1);
                linearLayout.setPadding(48, 24, 48, 24);
                TextInputLayout firstLayout = new TextInputLayout(context);
                firstLayout.setHint(context.getString(2131888057));
                TextInputEditText textInputEditText = new TextInputEditText(context);
                textInputEditText.setHint(context.getString(2131888056));
                firstLayout.addView(textInputEditText);
                linearLayout.addView(firstLayout);
                TextInputLayout secondLayout = new TextInputLayout(context);
                secondLayout.setHint(context.getString(2131888051));
                TextInputEditText textInputEditText2 = new TextInputEditText(context);
                // Input type 2 is the number class, and the field starts at 30, so the handler
                // reads 30 if the user leaves it unchanged.
                textInputEditText2.setInputType(2);
                textInputEditText2.setText("30");
                secondLayout.addView(textInputEditText2);
                linearLayout.addView(secondLayout);
                builder.setView(linearLayout);
                // ClickHandler2 gets both edit texts rather than their text, so the values are
                // read only when the positive button is pressed.
                builder.setPositiveButton(context.getString(2131888049), new ClickHandler2(context, textInputEditText, textInputEditText2, (byte) 5));
                builder.setNegativeButton(context.getString(2131887124), null);
                builder.show();
                return;
            }
            case 2: {
                int[] ids = SettingsActivity.DAY_OPTIONS;
                // In this confirmation dialog the positive button runs DialogClickHandler with
                // code 6, and the negative button only closes the dialog.
                new AlertDialog.Builder(context).setTitle(context.getString(2131888047)).setMessage(context.getString(2131888046))
                        .setPositiveButton(context.getString(2131886906), new DialogClickHandler(context, (byte) 6))
                        .setNegativeButton(context.getString(2131887124), null).show();
                return;
            }
            case 3: {
                int[] ids = SettingsActivity.DAY_OPTIONS;
                String str = null;
                try {
                    // A failed read is swallowed and leaves str null, so it is handled the same as
                    // a missing or blank code.
                    str = EncryptionUtils.getSecureData(context, "personal_recovery_code");
                } catch (Exception e) {
                }
                if (str == null || str.trim().isEmpty()) {
                    new AlertDialog.Builder(context).setTitle(context.getString(2131888029)).setMessage(context.getString(2131888027))
                            .setPositiveButton(context.getString(2131887185), null).show();
                    return;
                } else {
                    // The stored code is passed as the format argument of the message resource.
                    new AlertDialog.Builder(context).setTitle(context.getString(2131888029)).setMessage(context.getString(2131888026, str))
                            .setPositiveButton(context.getString(2131888028), null).show();
                    return;
                }
            }
            default: {
                int[] ids = SettingsActivity.DAY_OPTIONS;
                try {
                    // If starting the view intent throws, for example when no app can open it, a
                    // short toast (duration 0) is shown instead.
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://beian.miit.gov.cn/")));
                } catch (Exception e) {
                    Toast.makeText(context, context.getString(2131888017), 0).show();
                }
                return;
            }
        }
    }

    private void onFragmentClick(SettingsFragment fragment) {
        switch (this.action) {
            case 0: {
                // Export creates a new document named after SettingsUriTask.DATABASE_NAME plus
                // .db. Request code 1001 lets the fragment's result callback tell it apart from
                // import's 1002.
                Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE)
                        .setType("application/octet-stream").putExtra(Intent.EXTRA_TITLE, SettingsUriTask.DATABASE_NAME + ".db");
                fragment.startActivityForResult(intent, 1001);
                return;
            }
            case 1: {
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*");
                fragment.startActivityForResult(intent, 1002);
                return;
            }
            default:
                // Any other action runs three DatabaseTaskCallback objects through
                // AsyncTasks.execute, with codes 3, 4 and 3.
                AsyncTasks.execute(new DatabaseTaskCallback(fragment, (byte) 3), new DatabaseTaskCallback(fragment, (byte) 4),
                        new DatabaseTaskCallback(fragment, (byte) 3));
        }
    }
}
