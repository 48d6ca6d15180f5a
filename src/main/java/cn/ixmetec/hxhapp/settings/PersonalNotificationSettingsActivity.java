/*
 * Shows and edits the device's personal notification setup: it binds the form views, attaches
 * listeners to the provider, reminder-time and interval chips, applies the default provider and
 * time, and then asks a Parse cloud function for the saved configuration. The request carries the
 * device id, the device secret and a signature. The reply reaches renderConfig through a callback
 * handler, and renderConfig fills in the status banner, the detail line and the error line, and
 * enables testing. selectProvider and setReminderTime keep the selectedProvider, hour and minute
 * fields in step with the checked chips and the form hints. The views must be bound before either
 * of them runs, because both write to chips and layouts.
 */
package cn.ixmetec.hxhapp.settings;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.ixmetec.hxhapp.R;
import cn.ixmetec.hxhapp.parse.PersonalDeviceSecret;
import cn.ixmetec.hxhapp.parse.RequestSigner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.parse.ParseCloud;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import unnamed.AddRemainingClickListener;
import unnamed.BaseActivity;
import unnamed.CheckedChangeHandler;
import unnamed.ClickDispatchListener;
import unnamed.SettingsActionClickListener;
import unnamed.DeviceIdProvider;
import unnamed.MultiTextWatcher;
import unnamed.MultiTypeHolder;
import unnamed.NotificationCallbackHandler;
import unnamed.SettingsClickListener2;
import unnamed.TimeClickListener;

public class PersonalNotificationSettingsActivity extends BaseActivity {

    // ── Provider keys ──
    public static final String[] PROVIDER_KEYS = {"email", "dingtalk", "wecom", "feishu", "serverchan"};
    /**
     * Indexed in parallel with PROVIDER_KEYS: DingTalk, WeCom and Feishu are true, and that flag
     * alone decides whether selectProvider shows the extra input field.
     */
    public static final boolean[] WEBHOOK_PROVIDERS = {false, true, true, true, false};
    /**
     * Indexed in parallel with timeChips and parsed as "HH:mm". Every entry has minute 00 or 30,
     * the only values setReminderTime keeps, so each chip can match.
     */
    public static final String[] REMINDER_TIMES = {"08:00", "08:30", "12:00", "18:00", "21:00"};
    /**
     * Indexed in parallel with intervalChips. Each chip's listener gets the day count as a string,
     * not as a number.
     */
    public static final String[] INTERVAL_DAYS = {"3", "7", "15", "30", "60"};

    /**
     * Holds a PROVIDER_KEYS entry and is written only by selectProvider, which onCreate calls with
     * this default.
     */
    public String selectedProvider = "email";
    /**
     * Set by renderConfig to whether the server returned any configuration at all.
     */
    public boolean configured = false;
    /**
     * Together with minute this defaults to 08:00, which equals REMINDER_TIMES[0], so that chip
     * starts checked.
     */
    public int hour = 8;
    public int minute = 0;

    // ── Status ──
    public android.widget.TextView statusBanner;
    public android.widget.TextView statusDetail;
    public android.widget.TextView summaryText;

    // ── Form ──
    public TextView errorText;
    public TextInputLayout targetLayout;
    public TextInputLayout extraLayout;
    public TextInputEditText targetInput;
    public TextInputEditText thresholdInput;
    public TextInputEditText daysInput;
    public MaterialSwitch enabledSwitch;
    public MaterialSwitch dailySwitch;
    public MaterialSwitch digestSwitch;

    // ── Error detail and loading ──
    public android.widget.TextView errorDetail;
    public android.widget.LinearLayout loadingLayout;
    public android.widget.LinearLayout contentLayout;

    // ── Reminder time ──
    public android.widget.TextView timeValue;
    public android.widget.LinearLayout timeRow;
    public android.widget.TextView dailyLabel;
    public android.widget.TextView digestLabel;

    // ── Rows ──
    public android.widget.TextView quietLabel;
    public android.widget.TextView quietValue;
    public android.widget.LinearLayout intervalRow;
    public android.widget.TextView intervalValue;

    // ── Action buttons ──
    public android.widget.TextView clearButton;
    public MaterialButton saveButton;
    public MaterialButton testButton;

    /**
     * Each array holds five chips, matching the five entries of the constant arrays. The loops
     * bound by the chip arrays' length index the constant arrays, so the two sizes must stay
     * equal.
     */
    public final Chip[] providerChips = new Chip[5];
    public final Chip[] timeChips = new Chip[5];
    public final Chip[] intervalChips = new Chip[5];

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated first, or every findViewById below returns null.
        setContentView(R.layout.activity_settings_notification);

        ((ImageButton) findViewById(R.id.btn_back)).setOnClickListener(new SettingsActionClickListener(this, (byte) 4));

        // ── Bind views ──
        providerChips[0] = (Chip) findViewById(R.id.chip_provider_email);
        providerChips[1] = (Chip) findViewById(R.id.chip_provider_dingtalk);
        providerChips[2] = (Chip) findViewById(R.id.chip_provider_wecom);
        providerChips[3] = (Chip) findViewById(R.id.chip_provider_feishu);
        providerChips[4] = (Chip) findViewById(R.id.chip_provider_serverchan);
        timeChips[0] = (Chip) findViewById(R.id.chip_time_0800);
        timeChips[1] = (Chip) findViewById(R.id.chip_time_0830);
        timeChips[2] = (Chip) findViewById(R.id.chip_time_1200);
        timeChips[3] = (Chip) findViewById(R.id.chip_time_1800);
        timeChips[4] = (Chip) findViewById(R.id.chip_time_2100);
        intervalChips[0] = (Chip) findViewById(R.id.chip_interval_3);
        intervalChips[1] = (Chip) findViewById(R.id.chip_interval_7);
        intervalChips[2] = (Chip) findViewById(R.id.chip_interval_15);
        intervalChips[3] = (Chip) findViewById(R.id.chip_interval_30);
        intervalChips[4] = (Chip) findViewById(R.id.chip_interval_60);
        targetLayout = (TextInputLayout) findViewById(R.id.input_target);
        extraLayout = (TextInputLayout) findViewById(R.id.input_extra);
        TextInputLayout thresholdLayout = (TextInputLayout) findViewById(R.id.input_threshold);
        targetInput = (TextInputEditText) findViewById(R.id.edit_target);
        thresholdInput = (TextInputEditText) findViewById(R.id.edit_threshold);
        daysInput = (TextInputEditText) findViewById(R.id.edit_days);
        enabledSwitch = (MaterialSwitch) findViewById(R.id.switch_enabled);
        dailySwitch = (MaterialSwitch) findViewById(R.id.switch_daily);
        digestSwitch = (MaterialSwitch) findViewById(R.id.switch_digest);
        summaryText = (android.widget.TextView) findViewById(R.id.tv_summary);
        loadingLayout = (android.widget.LinearLayout) findViewById(R.id.loading_layout);
        contentLayout = (android.widget.LinearLayout) findViewById(R.id.content_layout);
        statusBanner = (android.widget.TextView) findViewById(R.id.status_banner);
        statusDetail = (android.widget.TextView) findViewById(R.id.status_detail);
        errorDetail = (android.widget.TextView) findViewById(R.id.error_detail);
        errorText = (android.widget.TextView) findViewById(R.id.error_text);
        clearButton = (android.widget.TextView) findViewById(R.id.btn_clear);
        timeValue = (android.widget.TextView) findViewById(R.id.time_value);
        timeRow = (android.widget.LinearLayout) findViewById(R.id.time_row);
        dailyLabel = (android.widget.TextView) findViewById(R.id.label_daily);
        digestLabel = (android.widget.TextView) findViewById(R.id.label_digest);
        quietLabel = (android.widget.TextView) findViewById(R.id.quiet_label);
        quietValue = (android.widget.TextView) findViewById(R.id.quiet_value);
        intervalRow = (android.widget.LinearLayout) findViewById(R.id.interval_row);
        intervalValue = (android.widget.TextView) findViewById(R.id.interval_value);
        saveButton = (MaterialButton) findViewById(R.id.btn_save);
        testButton = (MaterialButton) findViewById(R.id.btn_test);

        // ── Provider chip listeners ──
        for (int i = 0; i < providerChips.length; i++) {
            // The listener gets the chip's index, which lines up with PROVIDER_KEYS.
            providerChips[i].setOnClickListener(new SettingsClickListener2(this, i, (byte) 0));
        }

        // ── Time chip listeners ──
        for (int i = 0; i < timeChips.length; i++) {
            final int idx = i;
            final String timeStr = REMINDER_TIMES[idx];
            // For example "08:30" splits into "08" and "30", giving h = 8 and m = 30 for this
            // chip's listener.
            final String[] parts = timeStr.split(":");
            final int h = Integer.parseInt(parts[0]);
            final int m = Integer.parseInt(parts[1]);
            timeChips[i].setOnClickListener(new TimeClickListener(this, h, m, (byte) 0));
        }

        // ── Interval chip listeners ──
        for (int i = 0; i < intervalChips.length; i++) {
            final int idx = i;
            final String days = INTERVAL_DAYS[idx];
            // For example the third chip gets "15".
            intervalChips[i].setOnClickListener(new AddRemainingClickListener(this, days, (byte) 9));
        }

        // ── Clickable row ──
        findViewById(R.id.daily_row).setOnClickListener(new SettingsActionClickListener(this, (byte) 3));

        // ── Days input watcher ──
        daysInput.addTextChangedListener(new MultiTextWatcher(this, (byte) 5));

        // ── Initial defaults ──
        selectProvider(selectedProvider);
        setReminderTime(hour, minute);

        // ── Click listeners ──
        testButton.setOnClickListener(new SettingsActionClickListener(this, (byte) 0));
        saveButton.setOnClickListener(new SettingsActionClickListener(this, (byte) 1));
        clearButton.setOnClickListener(new SettingsActionClickListener(this, (byte) 2));
        enabledSwitch.setOnCheckedChangeListener(new CheckedChangeHandler(this, (byte) 1));

        // Called last, so the form already holds its defaults and listeners when the request
        // starts.
        loadConfig();
    }

    // ═══════════════════════════════════════════════════════════
    //  Load / Render
    // ═══════════════════════════════════════════════════════════

    public final void loadConfig() {
        // The spinner shows and the form hides while the cloud call is in flight.
        loadingLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);

        MultiTypeHolder holder = new MultiTypeHolder(this, (byte) 16);
        HashMap<String, Object> params = new HashMap<>();
        params.put("deviceId", DeviceIdProvider.getDeviceId(this));
        params.put("deviceSecret", PersonalDeviceSecret.getOrCreateDeviceSecret(this));
        // Called after both device entries are in the map, so the map it receives already holds
        // them.
        RequestSigner.attachSignature(this, params);

        // The call runs off the main thread. Its outcome goes to NotificationCallbackHandler
        // together with the holder built above.
        ParseCloud.callFunctionInBackground("getPersonalNotificationConfig", params, new NotificationCallbackHandler(holder, this, (byte) 2));
    }

    @SuppressWarnings("unchecked")
    public final void renderConfig(Map result) {
        // Only a Boolean TRUE counts as enabled; a missing key, a null result or a string "true"
        // all give false.
        boolean enabled = result != null && Boolean.TRUE.equals(result.get("enabled"));
        // A null result means no config on the server. Testing is disabled and the clear button
        // hidden until one exists.
        configured = result != null;

        int textSecondary = getColor(R.color.text_secondary);

        if (!configured) {
            // The background 0x66808080 is gray with alpha 0x66, so it is partly transparent.
            // Testing stays off and clear stays hidden until a configuration exists.
            setStatusBanner(R.drawable.ic_error, textSecondary, 0x66808080, getString(R.string.personal_notify_status_not_configured));
            statusDetail.setText("");
            errorDetail.setVisibility(View.GONE);
            clearButton.setVisibility(View.GONE);
            testButton.setEnabled(false);
            return;
        }

        // These casts throw ClassCastException if the server sends a non-string value for any of
        // these keys.
        String provider = (String) result.get("provider");
        String lastReminderStatus = (String) result.get("lastReminderStatus");
        String lastReminderError = (String) result.get("lastReminderError");
        // A missing provider is shown as email.
        if (provider == null) provider = "email";

        // An unrecognised key such as "slack" finds no match and leaves the index at 0, so the
        // detail line names email.
        int providerIndex = 0;
        for (int i = 0; i < PROVIDER_KEYS.length; i++) {
            if (PROVIDER_KEYS[i].equals(provider)) { providerIndex = i; break; }
        }
        final int pi = providerIndex;

        // Banner
        if (enabled) {
            // Opaque colours (alpha FF) with dark green text on pale green mark the enabled state.
            setStatusBanner(R.drawable.ic_check, 0xFF2E7D32, 0xFFE8F5E9, getString(R.string.personal_notify_status_enabled));
        } else {
            setStatusBanner(R.drawable.ic_notifications_off, textSecondary, 0x66808080, getString(R.string.personal_notify_status_disabled));
        }

        // Status detail line
        StringBuilder detail = new StringBuilder();
        // Indexes 0 to 3 name their own provider; only index 4 reaches the final branch and names
        // ServerChan.
        detail.append(getString(R.string.personal_notify_detail_provider,
                pi == 0 ? getString(R.string.personal_notify_provider_email) :
                pi == 1 ? getString(R.string.personal_notify_provider_dingtalk) :
                pi == 2 ? getString(R.string.personal_notify_provider_wecom) :
                pi == 3 ? getString(R.string.personal_notify_provider_feishu) :
                getString(R.string.personal_notify_provider_serverchan)));
        // "sent", "failed" and "empty" each get their own text; null or any other value shows the
        // no-record text.
        String statusText = "sent".equals(lastReminderStatus) ? getString(R.string.personal_notify_status_ok) :
                "failed".equals(lastReminderStatus) ? getString(R.string.personal_notify_status_failed) :
                "empty".equals(lastReminderStatus) ? getString(R.string.personal_notify_status_empty) : getString(R.string.personal_notify_status_no_record);
        detail.append(" · ").append(statusText);
        statusDetail.setText(detail.toString());
        if ("failed".equals(lastReminderStatus)) {
            TypedValue tv = new TypedValue();
            // Resolves the theme's error colour, with references followed, so tv.data holds the
            // colour value.
            getTheme().resolveAttribute(R.attr.textStatusError, tv, true);
            statusDetail.setTextColor(tv.data);
        } else {
            // This reset is needed because the view keeps the error colour from an earlier render.
            statusDetail.setTextColor(textSecondary);
        }

        // Error detail
        if ("failed".equals(lastReminderStatus) && lastReminderError != null && !lastReminderError.isEmpty()) {
            errorDetail.setText(getString(R.string.personal_notify_error_prefix, lastReminderError));
            errorDetail.setVisibility(View.VISIBLE);
        } else {
            errorDetail.setVisibility(View.GONE);
        }

        // Reached only with a configuration present, so both controls are turned back on.
        clearButton.setVisibility(View.VISIBLE);
        testButton.setEnabled(true);
    }

    // ═══════════════════════════════════════════════════════════
    //  UI helpers
    // ═══════════════════════════════════════════════════════════

    public final void setStatusBanner(int iconRes, int textColor, int bgColor, String text) {
        statusBanner.setText(text);
        statusBanner.setTextColor(textColor);
        statusBanner.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        // Index 0 of getCompoundDrawables is the left drawable just set. Every call in this class
        // passes a non-zero icon, so it is present to tint in the text colour.
        statusBanner.getCompoundDrawables()[0].setTint(textColor);
        // The tint list applies bgColor over the view's background drawable rather than replacing
        // it.
        statusBanner.setBackgroundTintList(ColorStateList.valueOf(bgColor));
    }

    public final void selectProvider(String provider) {
        selectedProvider = provider;
        for (int i = 0; i < PROVIDER_KEYS.length; i++) {
            // Exactly the matching chip is checked; a key not in PROVIDER_KEYS unchecks every
            // chip.
            providerChips[i].setChecked(PROVIDER_KEYS[i].equals(provider));
        }

        boolean isEmail = "email".equals(provider);
        boolean isServerChan = "serverchan".equals(provider);
        // A key with no match leaves pi at 0, the email index, so the extra field stays hidden.
        int pi = 0;
        for (int i = 0; i < PROVIDER_KEYS.length; i++) {
            if (PROVIDER_KEYS[i].equals(provider)) { pi = i; break; }
        }

        // The target field shows for every provider; only its hint, helper text and keyboard type
        // change.
        targetLayout.setVisibility(View.VISIBLE);
        if (isEmail) {
            targetLayout.setHint(R.string.personal_notify_hint_email_addresses);
            targetLayout.setHelperText(getString(R.string.personal_notify_helper_email));
            targetInput.setInputType(android.text.InputType.TYPE_CLASS_TEXT
                    | android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        } else if (isServerChan) {
            // This hint is a literal, not a string resource.
            targetLayout.setHint("SendKey");
            targetLayout.setHelperText(getString(R.string.personal_notify_helper_server_chan));
            targetInput.setInputType(android.text.InputType.TYPE_CLASS_TEXT);
        } else {
            targetLayout.setHint(R.string.personal_notify_hint_webhook_url);
            // Index 1 is DingTalk and 2 is WeCom; any other webhook index falls through to the
            // Feishu helper.
            targetLayout.setHelperText(pi == 1 ? getString(R.string.personal_notify_helper_dingtalk) :
                    pi == 2 ? getString(R.string.personal_notify_helper_wecom) :
                    getString(R.string.personal_notify_helper_feishu));
            targetInput.setInputType(android.text.InputType.TYPE_CLASS_TEXT
                    | android.text.InputType.TYPE_TEXT_VARIATION_URI);
        }

        // Visible only when the provider's WEBHOOK_PROVIDERS flag is true. The hint then asks for
        // the DingTalk secret or the WeCom or Feishu label.
        extraLayout.setVisibility(WEBHOOK_PROVIDERS[pi] ? View.VISIBLE : View.GONE);
        if (WEBHOOK_PROVIDERS[pi]) {
            extraLayout.setHint(pi == 1 ? getString(R.string.personal_notify_hint_dingtalk_secret) :
                    pi == 2 ? getString(R.string.personal_notify_label_wecom_no_mobile) :
                    getString(R.string.personal_notify_label_feishu_no_email));
        }
    }

    public final void setReminderTime(int h, int m) {
        hour = h;
        // Minutes round down to the half hour: 8:10 becomes 08:00 and 8:45 becomes 08:30. The hour
        // is stored as given.
        minute = m < 30 ? 0 : 30;
        // Zero-padding gives "08:30" for hour 8 and minute 30.
        timeValue.setText(String.format(Locale.getDefault(), "%02d:%02d", hour, minute));

        for (int i = 0; i < timeChips.length; i++) {
            String[] parts = REMINDER_TIMES[i].split(":");
            // At most one chip matches, since the times are distinct. A time such as 09:00 is
            // shown in the label while every chip stays unchecked.
            boolean match = Integer.parseInt(parts[0]) == hour && Integer.parseInt(parts[1]) == minute;
            timeChips[i].setChecked(match);
        }
    }

    public final void setErrorText(String text) {
        errorText.setText(text);
        // Null or empty text hides the error line, so passing "" clears a shown error.
        errorText.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
