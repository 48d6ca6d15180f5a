/*
 * Builds the date barcode rules form in code and keeps each input in a field. Starting values come
 * from the settings map of the host activity when it is a DateBarcodeManageActivity. With any
 * other host the map is null, and each input is filled from its fallback. The save button's
 * listener is given this fragment, and readText and readInt turn inputs back into trimmed text and
 * numbers.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.ixmetec.hxhapp.R;
import cn.ixmetec.hxhapp.datebarcode.DateBarcodeManageActivity;

import com.google.android.material.button.MaterialButton;

import java.util.Map;

/**
 * The settings tab of the date barcode screen: the team's date barcode rules, filled from the
 * settings the screen loaded and saved back in one request by the save button.
 */
public class DateBarcodeSettingsForm extends Fragment {
    public EditText encodedPrefixInput;
    public EditText minLengthInput;
    public EditText maxLengthInput;
    public EditText warnDaysInput;
    public EditText syncIntervalInput;
    public EditText minAppVersionInput;
    public EditText noteShortInput;
    public EditText noteFullInput;
    public EditText shelfLifeInput;
    public EditText expiryDaysInput;
    public EditText scanRetentionInput;
    public EditText printRetentionInput;
    public EditText tokenRetentionInput;
    public SwitchCompat blockExpiredSwitch;
    public SwitchCompat allowSellOnExpirySwitch;
    public SwitchCompat bypassPaymentSwitch;
    public SwitchCompat verifyOnlineSwitch;
    public Spinner offlinePolicySpinner;
    public Spinner templateSpinner;
    public MaterialButton saveButton;
    /**
     * When true, the encoded prefix input is disabled; set from the bypassFormat setting.
     */
    public boolean bypassFormat;
    public boolean saving;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        FragmentActivity host = getActivity();
        // A null map is passed on to every helper; the addField overload that takes a map shows an
        // empty field for it.
        Map settings = host instanceof DateBarcodeManageActivity ? ((DateBarcodeManageActivity) host).settingsMap : null;
        LinearLayout form = new LinearLayout(context);
        form.setOrientation(LinearLayout.VERTICAL);
        // 16dp is converted to pixels for the current density and used on all four sides.
        int padding = ViewFactory.dpToPx(context, 16);
        form.setPadding(padding, padding, padding, padding);
        bypassFormat = BarcodeRules.getBoolean("bypassFormat", settings, false);
        encodedPrefixInput = addField(form, "\u7f16\u7801\u524d\u7f00", BarcodeRules.getString(settings, "encodedPrefix", "98"), InputType.TYPE_CLASS_NUMBER);
        // The prefix stays editable only while the format is not bypassed.
        encodedPrefixInput.setEnabled(!bypassFormat);
        minLengthInput = addField(form, "\u539f\u7801\u6700\u77ed\u957f\u5ea6", settings, "minBarcodeLength");
        maxLengthInput = addField(form, "\u539f\u7801\u6700\u957f\u957f\u5ea6", settings, "maxBarcodeLength");
        warnDaysInput = addField(form, "\u4e34\u671f\u9884\u8b66\u5929\u6570", settings, "warnDaysBefore");
        blockExpiredSwitch = addSwitch(form, "blockExpired", settings);
        allowSellOnExpirySwitch = addSwitch(form, "allowSellOnExpiryDate", settings);
        bypassPaymentSwitch = addSwitch(form, "bypassPaymentCodes", settings);
        offlinePolicySpinner = new Spinner(context);
        // The two policy values are shown as raw strings: position 0 is allow_unverified and
        // position 1 is block.
        offlinePolicySpinner.setAdapter(new ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, new String[]{"allow_unverified", "block"}));
        // Only a stored "block" selects index 1; any other value, or the empty default, falls back
        // to allow_unverified.
        offlinePolicySpinner.setSelection("block".equals(BarcodeRules.getString(settings, "qrOfflinePolicy", "")) ? 1 : 0);
        form.addView(offlinePolicySpinner);
        verifyOnlineSwitch = addSwitch(form, "qrVerifyOnlineOnScan", settings);
        syncIntervalInput = addField(form, "\u540c\u6b65\u95f4\u9694", settings, "syncIntervalSeconds");
        minAppVersionInput = addField(form, "minAppVersion", BarcodeRules.getString(settings, "minAppVersion", ""), InputType.TYPE_CLASS_TEXT);
        noteShortInput = addField(form, "\u5408\u89c4\u77ed\u63d0\u793a", BarcodeRules.getString(settings, "noteShort", ""), InputType.TYPE_CLASS_TEXT);
        noteFullInput = addField(form, "\u5408\u89c4\u5b8c\u6574\u63d0\u793a", BarcodeRules.getString(settings, "noteFull", ""), InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        String[] templates = BarcodeRules.TEMPLATE_IDS;
        templateSpinner = new Spinner(context);
        templateSpinner.setAdapter(new ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, templates));
        String template = BarcodeRules.getString(settings, "defaultTemplateId", "");
        // Selects the index whose template id matches the stored one. With no match the spinner
        // keeps its initial position, and with duplicates the last match wins.
        for (int i = 0; i < templates.length; i++) {
            if (templates[i].equals(template)) {
                templateSpinner.setSelection(i);
            }
        }
        form.addView(templateSpinner);
        shelfLifeInput = addField(form, "\u5efa\u8bae\u8d34\u6807\u4fdd\u8d28\u671f\u4e0a\u9650", settings, "suggestedShelfLifeDays");
        expiryDaysInput = addField(form, "\u957f\u4fdd\u5546\u54c1\u5230\u671f\u524d\u8d34\u6807\u5929\u6570", settings, "suggestedExpiryDays");
        scanRetentionInput = addField(form, "\u626b\u7801\u8bb0\u5f55\u4fdd\u7559\u5929\u6570", settings, "scanRetentionDays");
        printRetentionInput = addField(form, "\u6253\u5370\u8bb0\u5f55\u4fdd\u7559\u5929\u6570", settings, "printRetentionDays");
        tokenRetentionInput = addField(form, "\u4e8c\u7ef4\u7801\u5230\u671f\u540e\u4fdd\u7559\u5929\u6570", settings, "tokenRetentionDays");
        saveButton = new MaterialButton(context);
        saveButton.setText(R.string.common_save);
        saveButton.setOnClickListener(new ClickActionListener2(this, (byte) 15));
        form.addView(saveButton);
        // A ScrollView takes a single child, so the whole column of inputs goes in as one view and
        // can scroll when it is taller than the screen.
        ScrollView scroll = new ScrollView(context);
        scroll.addView(form);
        return scroll;
    }

    /**
     * Numeric field built from a setting. A null map, or a key with no value or a null value,
     * gives an empty field. Otherwise the text is String.valueOf of BarcodeRules.getInt with
     * default 0.
     */
    public final EditText addField(LinearLayout form, String hint, Map settings, String key) {
        Object value = settings == null ? null : settings.get(key);
        return addField(form, hint, value == null ? "" : String.valueOf(BarcodeRules.getInt(settings, key, 0)), InputType.TYPE_CLASS_NUMBER);
    }

    /**
     * Adds a label and then its input to the vertical column, so the order of calls is the
     * on-screen order. Returns the input for later reading.
     */
    public final EditText addField(LinearLayout form, String hint, String text, int inputType) {
        TextView label = new TextView(form.getContext());
        label.setText(hint);
        form.addView(label);
        EditText field = new EditText(form.getContext());
        field.setInputType(inputType);
        field.setText(text);
        form.addView(field);
        return field;
    }

    /**
     * The switch shows its settings key itself as its text. Its starting state comes from
     * BarcodeRules.getBoolean, with false as the default.
     */
    public final SwitchCompat addSwitch(LinearLayout form, String key, Map settings) {
        SwitchCompat toggle = new SwitchCompat(form.getContext());
        toggle.setText(key);
        toggle.setChecked(BarcodeRules.getBoolean(key, settings, false));
        form.addView(toggle);
        return toggle;
    }

    /**
     * Null editable text gives an empty string, and surrounding whitespace is trimmed, so " 12 "
     * reads as "12".
     */
    public static String readText(EditText input) {
        return input.getText() == null ? "" : input.getText().toString().trim();
    }

    /** The field's whole number, or -1 when it is empty or not a number, which every range check refuses. */
    public static int readInt(EditText input) {
        try {
            // Parses the trimmed text, so " 7 " yields 7, while "7.5" or "" yield -1.
            return Integer.parseInt(readText(input));
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
