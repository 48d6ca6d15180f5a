/*
 * Shows a settings screen. Each control is set from the migrated shared preferences, and its
 * listener is attached only after that initial value is in place. A non-cancelable progress dialog
 * is shown while a background task processes a document URI returned to onActivityResult. The
 * preferences field is assigned in onViewCreated, before any read that uses it. The dialog field
 * is shared by showProgressDialog and dismissProgressDialog, so at most one dialog is tracked at a
 * time.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.ArrayList;

public class SettingsFragment extends Fragment {
    /**
     * Null until onViewCreated runs, so code that reads it must run after the view is created.
     */
    public SharedPreferences sharedPreferences;
    public AlertDialog2 dialog1;

    public SettingsFragment() {
    }

    /**
     * Closes the dialog only if it is showing, but always clears the reference. Calling it with no
     * dialog, or twice, is harmless.
     */
    public final void dismissProgressDialog() {
        Dialog dialog = this.dialog1;
        if(dialog != null && dialog.isShowing()) {
            this.dialog1.dismiss();
        }
        this.dialog1 = null;
    }

    public final void showProgressDialog(String message) {
        // An earlier dialog is closed first, because the field is overwritten below and would
        // otherwise lose the only reference to it.
        this.dismissProgressDialog();
        AlertBuilder builder = new AlertBuilder(this.requireContext(), 2131953223);
        AlertParams params = (AlertParams) builder.params;
        params.view = null;
        params.viewLayoutResId = 2131492936;
        // The user cannot dismiss the dialog, so it stays up until dismissProgressDialog is
        // called.
        params.cancelable = false;
        this.dialog1 = builder.create();
        this.dialog1.show();
        // The message view is looked up only after show() and is null-checked, so a layout without
        // it just shows no message.
        TextView textView = (TextView)this.dialog1.findViewById(2131296753);
        if(textView != null) {
            textView.setText(message);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(2131492958, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        this.sharedPreferences = CheckSettingsMigration.getMigratedPreferences(this.requireContext());
        CheckSettingsMigration.applyDefaults(this.requireContext());
        AppBarLayout appBarLayout = (AppBarLayout)view.findViewById(2131296710);
        if(appBarLayout != null) {
            // Visibility 8 is View.GONE, which hides the app bar and frees its space in the
            // layout.
            appBarLayout.setVisibility(8);
        }
        MaterialButtonToggleGroup saveModeGroup = (MaterialButtonToggleGroup)view.findViewById(2131296721);
        Context context = this.requireContext();
        CheckSettingsMigration.applyDefaults(context);
        // This reads through a fresh migrated-preferences lookup with default "add". Any stored
        // value other than "overwrite" checks the other button.
        String saveMode = CheckSettingsMigration.getMigratedPreferences(context).getString("check_quantity_save_mode", "add");
        if("overwrite".equals(saveMode)) {
            saveModeGroup.check(2131296582);
        }
        else {
            saveModeGroup.check(2131296581);
        }
        // Adding the listener after the programmatic check keeps the setup step from firing it.
        saveModeGroup.addOnButtonCheckedListener(new SettingsToggleListener(this, (byte) 2));
        CheckBox autoCalculatorBox = (CheckBox)view.findViewById(2131296611);
        autoCalculatorBox.setChecked(this.sharedPreferences.getBoolean("auto_open_calculator", false));
        autoCalculatorBox.setOnCheckedChangeListener(new CheckedChangeDispatcher(this, (byte) 4));
        MaterialButtonToggleGroup themeGroup = (MaterialButtonToggleGroup)view.findViewById(2131296723);
        // Only "light" and "dark" get their own buttons. "system", the default, and any unknown
        // value select the third button.
        String themeMode = this.sharedPreferences.getString("theme_mode", "system");
        if("light".equals(themeMode)) {
            themeGroup.check(2131296592);
        }
        else if("dark".equals(themeMode)) {
            themeGroup.check(2131296591);
        }
        else {
            themeGroup.check(2131296593);
        }
        themeGroup.addOnButtonCheckedListener(new SettingsToggleListener(this, (byte) 1));
        CheckBox scanTimeoutBox = (CheckBox)view.findViewById(2131296613);
        MaterialButtonToggleGroup timeoutGroup = (MaterialButtonToggleGroup)view.findViewById(2131296722);
        scanTimeoutBox.setChecked(this.sharedPreferences.getBoolean("enable_scan_timeout", true));
        // This listener is given the timeout group as well as the fragment.
        scanTimeoutBox.setOnCheckedChangeListener(new GroupCheckedListener(this, timeoutGroup, (byte) 3));
        // Only 30 and 120 have their own buttons. The default of 60 and any other stored number
        // select the third button.
        int timeoutSeconds = this.sharedPreferences.getInt("scan_timeout_seconds", 60);
        if(timeoutSeconds == 30) {
            timeoutGroup.check(2131296595);
        }
        else if(timeoutSeconds == 120) {
            timeoutGroup.check(2131296594);
        }
        else {
            timeoutGroup.check(2131296596);
        }
        timeoutGroup.addOnButtonCheckedListener(new SettingsToggleListener(this, (byte) 0));
        // The timeout choices are only usable while the scan timeout is switched on.
        boolean timeoutEnabled = scanTimeoutBox.isChecked();
        timeoutGroup.setEnabled(timeoutEnabled);
        // Disabling a ViewGroup does not disable its children, so each button is disabled
        // separately.
        for(int i = 0; i < timeoutGroup.getChildCount(); ++i) {
            timeoutGroup.getChildAt(i).setEnabled(timeoutEnabled);
        }
        TextView scanTypeView = (TextView)view.findViewById(2131296773);
        // The label is filled before the check boxes are set because updateScanTypeText reads
        // preferences, not the boxes.
        this.updateScanTypeText(scanTypeView);
        CheckBox qrBox = (CheckBox)view.findViewById(2131296612);
        qrBox.setChecked(this.sharedPreferences.getBoolean("enable_qr", false));
        // Both scan-type listeners receive the label view, with different mode bytes.
        qrBox.setOnCheckedChangeListener(new ScanTypeCheckListener(this, scanTypeView, (byte) 0));
        CheckBox otherBarcodesBox = (CheckBox)view.findViewById(2131296616);
        otherBarcodesBox.setChecked(this.sharedPreferences.getBoolean("support_other_barcodes", false));
        otherBarcodesBox.setOnCheckedChangeListener(new ScanTypeCheckListener(this, scanTypeView, (byte) 1));
        ((Button)view.findViewById(2131296617)).setOnClickListener(new SettingsClickListener(this, (byte) 0));
        ((Button)view.findViewById(2131296539)).setOnClickListener(new SettingsClickListener(this, (byte) 1));
        ((Button)view.findViewById(2131296693)).setOnClickListener(new SettingsClickListener(this, (byte) 2));
    }

    // Shows which barcode types are scanned, based on the QR and other-barcode preferences.
    public final void updateScanTypeText(TextView textView) {
        // Preferences are fetched again here rather than taken from the field, so this does not
        // depend on onViewCreated having assigned it.
        Context context = this.requireContext();
        SharedPreferences preferences = CheckSettingsMigration.getMigratedPreferences(context);
        boolean qrEnabled = preferences.getBoolean("enable_qr", false);
        boolean otherBarcodesEnabled = preferences.getBoolean("support_other_barcodes", false);
        // Example: QR on and other barcodes off gives the prefix, then the base type, " + " and
        // the QR text. With both off, the prefix is followed by the single fallback string.
        StringBuilder builder = new StringBuilder(context.getString(2131886496));
        if(!qrEnabled && !otherBarcodesEnabled) {
            builder.append(context.getString(2131886495));
        }
        else {
            ArrayList types = new ArrayList();
            // The base type is always listed first whenever at least one option is on.
            types.add(context.getString(2131886494));
            if(qrEnabled) {
                types.add(context.getString(2131886498));
            }
            if(otherBarcodesEnabled) {
                types.add(context.getString(2131886497));
            }
            builder.append(String.join(" + ", types));
        }
        textView.setText(builder.toString());
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // With no intent or no data URI, any request code only shows a toast and starts no task.
        if(intent == null || intent.getData() == null) {
            ToastUtil.show(this.requireContext(), this.getString(2131886577));
            return;
        }
        Uri uri = intent.getData();
        if(requestCode == 1002) {
            this.showProgressDialog(this.getString(2131886328));
            // The dialog is shown before the task starts, and it stays up until
            // dismissProgressDialog runs. Each request code passes its own task mode and its own
            // pair of callback modes.
            AsyncTasks.execute(new SettingsUriTask(this, uri, (byte) 1), new DatabaseTaskCallback(this, (byte) 6), new DatabaseTaskCallback(this, (byte) 0));
            return;
        }
        // Any other request code that carries a URI does nothing.
        if(requestCode == 1001) {
            this.showProgressDialog(this.getString(2131886487));
            AsyncTasks.execute(new SettingsUriTask(this, uri, (byte) 0), new DatabaseTaskCallback(this, (byte) 1), new DatabaseTaskCallback(this, (byte) 2));
        }
    }
}
