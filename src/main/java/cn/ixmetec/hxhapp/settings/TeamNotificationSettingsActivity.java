/*
 * Lets a user configure team reminder notifications. A channel is picked from email, DingTalk,
 * WeCom, Feishu or ServerChan, along with a daily reminder time and an expiry lead time, and the
 * choices are saved through a Parse Cloud function. onCreate reads the current team id from shared
 * preferences, binds every view, syncs the chips to the default provider and time, and then calls
 * loadSettings. Later state changes flow through showSettings, refreshEnabledState and showNotice,
 * driven by listener and callback objects that receive this activity plus a byte code. The
 * isSaving flag is shared state: it blocks repeated test sends and changes what
 * refreshEnabledState displays.
 */
package cn.ixmetec.hxhapp.settings;

import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.ixmetec.hxhapp.R;
import cn.ixmetec.hxhapp.parse.ParseManager;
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
import unnamed.BleCallback;
import unnamed.CheckedChangeListener;
import unnamed.ClickDispatchListener;
import unnamed.CommonUtils;
import unnamed.FontRequest;
import unnamed.HotspotCallback;
import unnamed.LegacyWatchLoader;
import unnamed.MultiTextWatcher;
import unnamed.ParseCallback;
import unnamed.PermissionRequester;
import unnamed.SettingsActionClickListener;
import unnamed.TestNotificationCallback;
import unnamed.TimeClickListener;

public class TeamNotificationSettingsActivity extends BaseActivity {

    /**
     * Parallel to providerUsesSecret and providerChips by index, so entries must keep the same
     * order; for example, index 1 is "dingtalk", whose providerUsesSecret entry is true, so its
     * secret field is shown.
     */
    public static final String[] providers = {"email", "dingtalk", "wecom", "feishu", "serverchan"};
    public static final boolean[] providerUsesSecret = {false, true, true, true, false};
    /**
     * Each entry must stay in "HH:mm" form, because onCreate and updateReminderTime split it on
     * ':' and parse both halves; the order matches reminderTimeChips.
     */
    public static final String[] reminderTimes = {"08:00", "08:30", "12:00", "18:00", "21:00"};
    /**
     * Passed as strings, one per expiry chip in the same order, to that chip's click listener.
     */
    public static final String[] expiryDayOptions = {"3", "7", "15", "30", "60"};

    public LinearLayout loadingLayout;
    public LinearLayout contentLayout;
    public TextView titleText;
    public TextView statusBanner;
    public TextView lastStatusText;
    public TextView errorText;
    public TextView noticeText;
    public TextView logLinkText;
    public TextView hintText;
    public TextView reminderTimeText;
    public TextView expiryTitleText;
    public TextView expiryHintText;
    public TextView reminderTitleText;
    public TextView reminderHintText;
    public TextView statusText;

    public TextInputLayout webhookLayout;
    public TextInputLayout secretLayout;
    public TextInputEditText webhookInput;
    public TextInputEditText secretInput;
    public TextInputEditText expiryDaysInput;
    public LinearLayout expiryDaysRow;
    public LinearLayout reminderTimeRow;
    public MaterialSwitch enabledSwitch;
    public MaterialSwitch remindExpiredSwitch;
    public MaterialSwitch remindExpiringSwitch;
    public MaterialSwitch reminderSwitch;
    public MaterialButton saveButton;
    public MaterialButton testButton;
    public MaterialButton sendTestButton;
    public MaterialButton enableButton;
    public LinearLayout settingsLayout;

    /**
     * Starts as "email" so onCreate can lay out the fields before any config arrives; saveConfig
     * sends it as "provider".
     */
    public String selectedProvider = "email";
    /**
     * Set by showSettings to whether a config map was received at all, regardless of its enabled
     * flag.
     */
    public boolean hasConfig = false;
    public String teamId;
    public String deviceId;

    public final Chip[] providerChips = new Chip[5];
    public final Chip[] reminderTimeChips = new Chip[5];
    public final Chip[] expiryDayChips = new Chip[5];

    public boolean isLoadingData = false;
    /**
     * While true, sendTestNotification returns at once, and refreshEnabledState disables the
     * enable button and reminder switch and shows the saving text.
     */
    public boolean isSaving = false;
    public boolean isTestInProgress = false;
    public boolean permissionMissing = false;

    /**
     * Defaults to 08:30, which matches the second reminder chip; after updateReminderTime the
     * minute is only ever 0 or 30.
     */
    public int reminderHour = 8;
    public int reminderMinute = 30;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_notification_settings);
        // The file name is the package name plus "_preferences", the same name Android uses for
        // the default shared preferences, and a missing team id reads as "".
        SharedPreferences prefs = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE);
        teamId = prefs.getString("current_team_id", "");
        deviceId = ParseManager.getInstance().getDeviceId();
        // Without a team there is nothing to load or save, so the screen closes. The return is
        // required because finish() does not stop onCreate; without it, the views would still be
        // bound and loadSettings would run with an empty team id.
        if (teamId.isEmpty()) {
            Toast.makeText(this, R.string.team_notification_no_team, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        ((ImageButton) findViewById(R.id.btnTeamNotificationBack)).setOnClickListener(new SettingsActionClickListener(this, (byte) 5));
        TextInputLayout expiryDaysLayout = findViewById(R.id.tilTeamNotificationExpiryDays);
        titleText = findViewById(R.id.tvTeamNotificationTitle);
        loadingLayout = findViewById(R.id.layoutTeamNotificationLoading);
        contentLayout = findViewById(R.id.layoutTeamNotificationContent);
        statusBanner = findViewById(R.id.tvTeamNotificationStatus);
        lastStatusText = findViewById(R.id.tvTeamNotificationLastStatus);
        errorText = findViewById(R.id.tvTeamNotificationError);
        noticeText = findViewById(R.id.tvTeamNotificationNotice);
        logLinkText = findViewById(R.id.btnTeamNotificationLoggingLink);
        reminderTimeText = findViewById(R.id.tvTeamNotificationReminderTimeValue);
        reminderTimeRow = findViewById(R.id.layoutTeamNotificationReminderTimeRow);
        expiryDaysRow = findViewById(R.id.layoutTeamNotificationExpiryDaysRow);
        expiryTitleText = findViewById(R.id.tvTeamNotificationExpiryTitle);
        expiryHintText = findViewById(R.id.tvTeamNotificationExpiryHint);
        reminderTitleText = findViewById(R.id.tvTeamNotificationReminderTitle);
        reminderHintText = findViewById(R.id.tvTeamNotificationReminderHint);
        hintText = findViewById(R.id.tvTeamNotificationHint);
        testButton = findViewById(R.id.btnTeamNotificationTest);
        saveButton = findViewById(R.id.btnTeamNotificationSave);
        reminderSwitch = findViewById(R.id.switchTeamNotificationReminder);
        statusText = findViewById(R.id.tvTeamNotificationReminderStatus);
        sendTestButton = findViewById(R.id.btnTeamNotificationSendTest);
        enableButton = findViewById(R.id.btnTeamNotificationEnable);
        settingsLayout = findViewById(R.id.layoutTeamNotificationSettings);

        enableButton.setOnClickListener(new SettingsActionClickListener(this, (byte) 6));
        // The slot order must match providers, because each chip's listener is given its array
        // index i rather than a provider string.
        providerChips[0] = findViewById(R.id.chipTeamNotificationEmail);
        providerChips[1] = findViewById(R.id.chipTeamNotificationDingtalk);
        providerChips[2] = findViewById(R.id.chipTeamNotificationWecom);
        providerChips[3] = findViewById(R.id.chipTeamNotificationFeishu);
        providerChips[4] = findViewById(R.id.chipTeamNotificationServerChan);
        for (int i = 0; i < providerChips.length; i++) {
            providerChips[i].setOnClickListener(new AddRemainingClickListener(this, i, (byte) 3));
        }

        reminderTimeChips[0] = findViewById(R.id.chipTeamNotificationTime0800);
        reminderTimeChips[1] = findViewById(R.id.chipTeamNotificationTime0830);
        reminderTimeChips[2] = findViewById(R.id.chipTeamNotificationTime1200);
        reminderTimeChips[3] = findViewById(R.id.chipTeamNotificationTime1800);
        reminderTimeChips[4] = findViewById(R.id.chipTeamNotificationTime2100);
        for (int i = 0; i < reminderTimeChips.length; i++) {
            // For example, "12:00" splits into "12" and "00", so the listener receives h=12 and
            // m=0.
            String[] timeParts = reminderTimes[i].split(":");
            final int h = Integer.parseInt(timeParts[0]);
            final int m = Integer.parseInt(timeParts[1]);
            reminderTimeChips[i].setOnClickListener(new TimeClickListener(this, h, m, (byte) 1));
        }

        expiryDayChips[0] = findViewById(R.id.chipTeamNotificationExpiry3);
        expiryDayChips[1] = findViewById(R.id.chipTeamNotificationExpiry7);
        expiryDayChips[2] = findViewById(R.id.chipTeamNotificationExpiry15);
        expiryDayChips[3] = findViewById(R.id.chipTeamNotificationExpiry30);
        expiryDayChips[4] = findViewById(R.id.chipTeamNotificationExpiry60);
        for (int i = 0; i < expiryDayChips.length; i++) {
            // For example, the third chip's listener receives the string "15".
            final String optionValue = expiryDayOptions[i];
            expiryDayChips[i].setOnClickListener(new ClickDispatchListener(this, optionValue, (byte) 21));
        }
        findViewById(R.id.layoutTeamNotificationReminderTimePicker).setOnClickListener(new SettingsActionClickListener(this, (byte) 1));

        webhookLayout = findViewById(R.id.tilTeamNotificationWebhook);
        secretLayout = findViewById(R.id.tilTeamNotificationSecret);
        webhookInput = findViewById(R.id.etTeamNotificationWebhook);
        secretInput = findViewById(R.id.etTeamNotificationSecret);
        expiryDaysInput = findViewById(R.id.etTeamNotificationExpiryDays);
        enabledSwitch = findViewById(R.id.switchTeamNotificationEnabled);
        remindExpiredSwitch = findViewById(R.id.switchTeamNotificationRemindExpired);
        remindExpiringSwitch = findViewById(R.id.switchTeamNotificationRemindExpiring);

        expiryDaysInput.addTextChangedListener(new MultiTextWatcher(this, (byte) 13));

        // Syncs the visible fields to the defaults before any data arrives: the email hint and
        // input type, and the 08:30 chip checked.
        selectProvider(selectedProvider);
        updateReminderTime(reminderHour, reminderMinute);

        saveButton.setOnClickListener(new SettingsActionClickListener(this, (byte) 0));
        testButton.setOnClickListener(new SettingsActionClickListener(this, (byte) 2));
        logLinkText.setOnClickListener(new SettingsActionClickListener(this, (byte) 3));
        enabledSwitch.setOnCheckedChangeListener(new CheckedChangeListener(this, (byte) 0));
        reminderSwitch.setOnCheckedChangeListener(new CheckedChangeListener(this, (byte) 1));
        sendTestButton.setOnClickListener(new SettingsActionClickListener(this, (byte) 4));
        // Runs last, after every view field has been bound.
        loadSettings();
    }

    public final void requestPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 onward, so on older versions
        // nothing is requested; 7 is the request code passed along.
        if (Build.VERSION.SDK_INT >= 33) {
            PermissionRequester.requestPermissions(this, new String[]{"android.permission.POST_NOTIFICATIONS"}, 7);
        }
    }

    /**
     * Records the provider, checks the matching chip, and reconfigures the address field and the
     * optional secret field for that channel.
     */
    public final void selectProvider(String provider) {
        selectedProvider = provider;
        for (int i = 0; i < providers.length; i++) {
            // When provider is in the list, exactly one chip ends up checked; an unknown string
            // leaves all of them unchecked.
            providerChips[i].setChecked(providers[i].equals(provider));
        }
        boolean isEmail = "email".equals(provider);
        boolean isServerChan = "serverchan".equals(provider);

        // Stays 0 when no entry matches, so an unknown provider is laid out with the secret
        // setting of index 0 ("email").
        int providerIndex = 0;
        for (int i = 0; i < providers.length; i++) {
            if (providers[i].equals(provider)) {
                providerIndex = i;
                break;
            }
        }

        // The address field is always shown; only its hint, helper text and keyboard type depend
        // on the channel.
        webhookLayout.setVisibility(View.VISIBLE);
        if (isEmail) {
            webhookLayout.setHint(getString(R.string.team_notification_email_address));
            webhookLayout.setHelperText(getString(R.string.team_notification_email_hint));
            webhookInput.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        } else if (isServerChan) {
            webhookLayout.setHint("SendKey");
            webhookLayout.setHelperText(getString(R.string.team_notification_serverchan_hint));
            webhookInput.setInputType(android.text.InputType.TYPE_CLASS_TEXT);
        } else {
            webhookLayout.setHint(getString(R.string.team_notification_endpoint_url));
            String helper;
            // Only DingTalk and WeCom have their own helper text; Feishu (index 3) falls through
            // to the generic one.
            if (providerIndex == 1) {
                helper = getString(R.string.team_notification_hint_dingtalk);
            } else if (providerIndex == 2) {
                helper = getString(R.string.team_notification_hint_wecom);
            } else {
                helper = getString(R.string.team_notification_hint_generic);
            }
            webhookLayout.setHelperText(helper);
            webhookInput.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_URI);
        }
        // The secret field appears only where providerUsesSecret is true (indexes 1, 2 and 3).
        // Feishu reaches the last branch because indexes 0 and 4 never enter this block.
        secretLayout.setVisibility(providerUsesSecret[providerIndex] ? View.VISIBLE : View.GONE);
        if (providerUsesSecret[providerIndex]) {
            String hint;
            if (providerIndex == 1) {
                hint = getString(R.string.team_notification_secret_dingtalk);
            } else if (providerIndex == 2) {
                hint = getString(R.string.team_notification_secret_wecom);
            } else {
                hint = getString(R.string.team_notification_secret_feishu);
            }
            secretLayout.setHint(hint);
        }
    }

    /**
     * Stores the hour as given but rounds the minute down to the half hour. For example, 9:45
     * becomes 09:30 and 12:10 becomes 12:00. It then checks only the chip whose time equals the
     * result.
     */
    public final void updateReminderTime(int hour, int minute) {
        reminderHour = hour;
        // Minutes snap to the full or half hour.
        reminderMinute = minute < 30 ? 0 : 30;
        reminderTimeText.setText(String.format(Locale.getDefault(), "%02d:%02d", reminderHour, reminderMinute));
        // A chip is checked only on an exact hour and minute match, so a time such as 09:30 leaves
        // every chip unchecked while the text still shows it.
        for (int i = 0; i < reminderTimeChips.length; i++) {
            String[] timeParts = reminderTimes[i].split(":");
            boolean matches = Integer.parseInt(timeParts[0]) == reminderHour
                    && Integer.parseInt(timeParts[1]) == reminderMinute;
            reminderTimeChips[i].setChecked(matches);
        }
    }

    /**
     * Shows the loading layout and hides the content, then starts the config load with callback
     * code 22.
     */
    public final void loadSettings() {
        loadingLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
        LegacyWatchLoader.loadConfig(this, teamId, deviceId, new BleCallback(this, (byte) 22));
    }

    /**
     * The first argument switches between the enable button and the settings section. The second
     * chooses the on or off status text, which is replaced by the saving text while isSaving is
     * set.
     */
    public final void refreshEnabledState(boolean enabled, boolean enabledFromConfig) {
        enableButton.setVisibility(enabled ? View.GONE : View.VISIBLE);
        settingsLayout.setVisibility(enabled ? View.VISIBLE : View.GONE);
        enableButton.setEnabled(!isSaving);
        reminderSwitch.setEnabled(enabled && !isSaving);
        if (!enabled) {
            statusText.setText(R.string.team_notification_reminder_status_disabled);
        } else {
            statusText.setText(isSaving ? R.string.team_notification_saving : (enabledFromConfig ? R.string.team_notification_reminder_status_on : R.string.team_notification_reminder_status_off));
        }
        // Each call starts another reminder-status load, so every refresh also fetches status
        // again.
        LegacyWatchLoader.loadReminderStatus(this, teamId, deviceId, new FontRequest(this, (byte) 21));
    }

    /**
     * Renders a loaded config map, or the not-configured state when the map is null.
     */
    public final void showSettings(Map<String, Object> config) {
        // Counts as enabled only when the value is Boolean.TRUE; a missing key or the string
        // "true" gives false.
        boolean enabled = config != null && Boolean.TRUE.equals(config.get("enabled"));
        hasConfig = config != null;
        int secondaryColor = getColor(R.color.text_secondary);

        // With no config, the screen shows the muted not-configured banner, clears the last-status
        // line, hides the error and log link, and disables the test button before returning.
        if (!hasConfig) {
            showStatusBanner(R.drawable.ic_bell_off, secondaryColor, 0x66808080, getString(R.string.team_notification_not_configured));
            lastStatusText.setText("");
            errorText.setVisibility(View.GONE);
            logLinkText.setVisibility(View.GONE);
            testButton.setEnabled(false);
            return;
        }

        String provider = (String) config.get("provider");
        String lastResult = (String) config.get("lastReminderStatus");
        String error = (String) config.get("lastReminderError");

        // A null provider is treated as "email", and an unknown one also stays at index 0, so both
        // display the email provider name.
        int providerIndex = 0;
        for (int i = 0; i < providers.length; i++) {
            if (providers[i].equals(provider != null ? provider : "email")) {
                providerIndex = i;
                break;
            }
        }

        if (enabled) {
            showStatusBanner(R.drawable.ic_bell_check, 0xFF2E7D32, 0xFFE8F5E9, getString(R.string.team_notification_enabled));
        } else {
            showStatusBanner(R.drawable.ic_notifications_paused, secondaryColor, 0x66808080, getString(R.string.team_notification_disabled));
        }

        String providerName;
        if (providerIndex == 0) {
            providerName = getString(R.string.team_notification_provider_email_full);
        } else if (providerIndex == 1) {
            providerName = getString(R.string.team_notification_provider_dingtalk);
        } else if (providerIndex == 2) {
            providerName = getString(R.string.team_notification_provider_wecom);
        } else if (providerIndex == 3) {
            providerName = getString(R.string.team_notification_provider_feishu);
        } else {
            providerName = getString(R.string.team_notification_provider_serverchan);
        }

        String statusSuffix;
        if ("sent".equals(lastResult)) {
            statusSuffix = getString(R.string.team_notification_last_status_sent);
        } else if ("empty".equals(lastResult)) {
            statusSuffix = getString(R.string.team_notification_last_status_empty);
        } else if ("failed".equals(lastResult)) {
            statusSuffix = getString(R.string.team_notification_last_status_failed);
        } else {
            statusSuffix = getString(R.string.team_notification_last_status_none);
        }

        // Joins the provider label and the result label with " · ", for example the DingTalk label
        // followed by the sent label.
        String fullStatus = getString(R.string.team_notification_last_status, providerName) + " · " + statusSuffix;
        lastStatusText.setText(fullStatus);
        // Failures use the theme's colorError attribute, resolved at runtime; every other result
        // uses the secondary text color.
        if ("failed".equals(lastResult)) {
            TypedValue typedValue = new TypedValue();
            getTheme().resolveAttribute(com.google.android.material.R.attr.colorError, typedValue, true);
            lastStatusText.setTextColor(typedValue.data);
        } else {
            lastStatusText.setTextColor(secondaryColor);
        }

        // The error line appears only for a failed result with a non-empty message; otherwise it
        // is hidden, even if an error string is present.
        if ("failed".equals(lastResult) && error != null && !error.isEmpty()) {
            errorText.setText(getString(R.string.team_notification_error, error));
            errorText.setVisibility(View.VISIBLE);
        } else {
            errorText.setVisibility(View.GONE);
        }
        logLinkText.setVisibility(View.VISIBLE);
        testButton.setEnabled(true);
    }

    /**
     * Applies the text, text color, leading icon and background tint to the status banner in one
     * step.
     */
    public final void showStatusBanner(int iconRes, int textColor, int backgroundColor, String text) {
        statusBanner.setText(text);
        statusBanner.setTextColor(textColor);
        statusBanner.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        // Index 0 is the start drawable set on the previous line; it is tinted to match the text
        // color.
        statusBanner.getCompoundDrawables()[0].setTint(textColor);
        statusBanner.setBackgroundTintList(ColorStateList.valueOf(backgroundColor));
    }

    /**
     * A null or empty notice hides the view instead of showing a blank line.
     */
    public final void showNotice(String notice) {
        noticeText.setText(notice);
        noticeText.setVisibility(notice == null || notice.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Builds the save request from the current form state and sends it to "saveTeamWebhookConfig";
     * the save button is disabled first.
     */
    public final void saveConfig() {
        saveButton.setEnabled(false);

        HashMap<String, Object> params = CommonUtils.mapOfPairs("teamId", teamId, "deviceId", deviceId);
        params.put("provider", selectedProvider);

        String webhookUrl = webhookInput.getText().toString().trim();
        if (webhookUrl != null) {
            params.put("webhookUrl", webhookUrl);
        }

        String secret = secretInput.getText().toString().trim();
        if (secret != null) {
            params.put("secret", secret);
        }

        params.put("enabled", enabledSwitch.isChecked());

        // Text that does not parse falls back to 30. For example, "" or "abc" gives 30 and " 7 "
        // gives 7; zero or negative numbers are passed on unchanged.
        int expiringDays;
        try {
            expiringDays = Integer.parseInt(expiryDaysInput.getText().toString().trim());
        } catch (NumberFormatException e) {
            expiringDays = 30;
        }
        params.put("expiringDays", expiringDays);
        // The hour as last set by updateReminderTime, and a minute that is always 0 or 30 once
        // that method has run.
        params.put("reminderHour", reminderHour);
        params.put("reminderMinute", reminderMinute);
        params.put("remindExpired", remindExpiredSwitch.isChecked());
        params.put("remindExpiring", remindExpiringSwitch.isChecked());

        // Receives the map only after every field has been put, just before the cloud call.
        RequestSigner.attachSignature(this, params);
        // The call runs in the background, and its result goes to a ParseCallback wrapping a
        // HotspotCallback with code 24.
        ParseCloud.callFunctionInBackground("saveTeamWebhookConfig",
                params,
                new ParseCallback(new HotspotCallback(this, (byte) 24), (byte) 2));
    }

    /**
     * Sends a test reminder for this team and device; showFeedback is passed to both the loader
     * and the result callback.
     */
    public final void sendTestNotification(boolean showFeedback) {
        // Drops the call while a save or test is already underway, so repeated taps send at most
        // one request.
        if (isSaving) {
            return;
        }
        isSaving = true;
        // Runs with isSaving already true, so the status shows the saving text and the enable
        // button and reminder switch are disabled before the request starts.
        refreshEnabledState(enabledSwitch.isChecked(), reminderSwitch.isChecked());
        LegacyWatchLoader.sendTestNotification(this, teamId, deviceId, showFeedback, new TestNotificationCallback(this, showFeedback));
    }
}
