/*
 * Runs the settings screen. onCreate reads stored values from the default preferences and from a
 * separate "AlarmPrefs" file, shows them in radio groups, switches, a time picker and a six-step
 * day slider, and then attaches listeners that receive this activity. The slider state in
 * selectedIndex, days, sliderAnimator and velocityTracker is shared by those listeners and by
 * animateSliderTo, onSliderFling, cancelPendingAnimations and saveThresholdDays. Only one slider
 * animator is kept at a time, and the old one is cancelled before a new one starts.
 * onRequestPermissionsResult finishes the notification opt-in, and onResume plays a pending
 * theme-change reveal once.
 */
package cn.ixmetec.hxhapp;

import android.animation.ValueAnimator;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import unnamed.ActivityChecks;
import unnamed.AddRemainingClickListener;
import unnamed.AlarmClickListener;
import unnamed.AnimationHolder;
import unnamed.AppUpdateManager;
import unnamed.BaseActivity;
import unnamed.CacheClearHost;
import unnamed.CheckedChangeHandler;
import unnamed.DateParser2;
import unnamed.DaySliderListener;
import unnamed.ExpiringNotificationScheduler;
import unnamed.ExpiryDaysConfig;
import unnamed.IndexedClickListener;
import unnamed.LanguageChangeListener;
import unnamed.LegacyLoadCallback;
import unnamed.LocaleHelper;
import unnamed.MemberListAdapter;
import unnamed.ModeRadioListener;
import unnamed.NotificationToggleListener;
import unnamed.AnimatorCallback;
import unnamed.OvershootAnimationListener;
import unnamed.PreferenceHelper;
import unnamed.RadioCheckedHandler;
import unnamed.ReturnSwitchListener;
import unnamed.SettingsClickListener;
import unnamed.SliderAnimationListener;
import unnamed.SliderKeyListener;
import unnamed.TaskRunnable5;
import unnamed.ThemeModeListener;
import unnamed.ThemeTransitionUtil;
import unnamed.ToastUtil;
import unnamed.TouchHandler;
import unnamed.VersionCompat;

/**
 * The public fields are set in onCreate, so they stay null, or -1 for selectedIndex, until
 * onCreate has run.
 */
public class SettingsActivity extends BaseActivity {
    // Slider positions 0..5 index into this array.
    public static final int[] DAY_OPTIONS = {1, 3, 5, 7, 14, 30};
    /**
     * Holds one label per DAY_OPTIONS entry, in the same order, so highlightSelectedDay can treat
     * a list position as a slider index.
     */
    public final ArrayList<TextView> dayOptionViews = new ArrayList<>();
    /**
     * Stays -1 until onCreate sets it from the stored threshold.
     */
    public int selectedIndex = -1;
    /**
     * cancelPendingAnimations recycles this tracker and sets the field to null, so any later use
     * must create a new one first.
     */
    public VelocityTracker velocityTracker;
    /**
     * Holds the one running slider animation, or null; cancelPendingAnimations clears it before a
     * new animator is stored.
     */
    public ValueAnimator sliderAnimator;
    public SharedPreferences appPrefs;
    public RadioGroup dateStyleGroup;
    public RadioGroup saveModeGroup;
    public RadioGroup importModeGroup;
    /**
     * This "AlarmPrefs" file holds notifications_enabled, alarm_hour and alarm_minute, separately
     * from appPrefs.
     */
    public SharedPreferences alarmPrefs;
    public TimePicker timePicker;
    public SwitchMaterial notificationSwitch;
    public Slider daySlider;
    public TextView daysText;
    public LinearLayout optionsLayout;
    /**
     * Holds the day count for the current slider position; for example, index 3 gives 7.
     */
    public int days;
    public SwitchMaterial verticalLayoutSwitch;
    public AppUpdateManager cacheHelper;
    public SwitchMaterial returnAlertSwitch, includeExpiredSwitch;
    public RadioGroup matchModeGroup;
    public RecyclerView recyclerView;
    public MaterialButton exportButton, importButton;
    public MemberListAdapter adapter;

    /**
     * Picks the unit by range: 512 gives "512 B", 1536 gives "1.50 KB" and 3145728 gives "3.00
     * MB". The default locale sets the decimal separator, and a negative value goes to the byte
     * branch.
     */
    public static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        if (bytes < 1048576L) {
            return String.format(Locale.getDefault(), "%.2f KB", Double.valueOf(bytes / 1024.0));
        }
        return String.format(Locale.getDefault(), "%.2f MB", Double.valueOf(bytes / 1048576.0));
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_settings);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.action_settings));
        }
        dateStyleGroup =  findViewById(R.id.date_style_group);
        saveModeGroup =  findViewById(R.id.save_mode_group);
        importModeGroup =  findViewById(R.id.import_mode_group);
        appPrefs = PreferenceHelper.getDefaultPreferences(this);
        // The defaults are "add", "add_import" and "combination"; a stored value matching no
        // branch leaves its group with nothing checked.
        String saveMode = appPrefs.getString("quantity_save_mode", "add");
        String importMode = appPrefs.getString("quantity_import_mode", "add_import");
        String datePickerStyle = appPrefs.getString("date_picker_style", "combination");
        if (datePickerStyle.equals("calendar")) {
            dateStyleGroup.check(R.id.radio_calendar);
        } else if (datePickerStyle.equals("spinner")) {
            dateStyleGroup.check(R.id.radio_spinner);
        } else if (datePickerStyle.equals("combination")) {
            dateStyleGroup.check(R.id.radio_combination);
        }
        if (saveMode.equals("overwrite")) {
            saveModeGroup.check(R.id.radio_overwrite);
        } else if (saveMode.equals("add")) {
            saveModeGroup.check(R.id.radio_add);
        }
        if (importMode.equals("overwrite_import")) {
            importModeGroup.check(R.id.radio_overwrite_import);
        } else if (importMode.equals("add_import")) {
            importModeGroup.check(R.id.radio_add_import);
        }
        // The byte argument tells the shared listener class which of the three groups it serves.
        dateStyleGroup.setOnCheckedChangeListener(new ModeRadioListener(this, (byte) 0));
        saveModeGroup.setOnCheckedChangeListener(new ModeRadioListener(this, (byte) 1));
        importModeGroup.setOnCheckedChangeListener(new ModeRadioListener(this, (byte) 2));
        alarmPrefs = getSharedPreferences("AlarmPrefs", 0);
        timePicker =  findViewById(R.id.time_picker);
        notificationSwitch =  findViewById(R.id.notification_switch);
        daySlider =  findViewById(R.id.day_slider);
        daysText =  findViewById(R.id.text_days);
        optionsLayout = findViewById(R.id.layout_day_options);
        // The stored day count is looked up in DAY_OPTIONS; a count that is not one of them
        // starts the slider at 0.
        int index = Math.max(0, Arrays.binarySearch(DAY_OPTIONS, ExpiryDaysConfig.getExpiryDays(this)));
        // For a stored 7, binarySearch returns 3 and days becomes 7. For 10 it returns -5, which
        // is clamped to 0, so days becomes 1.
        days = DAY_OPTIONS[index];
        selectedIndex = index;
        daySlider.setValue(selectedIndex);
        daysText.setText(getString(R.string.expiring_threshold_value_message,  DAY_OPTIONS[selectedIndex]));
        // Converts the 48dp minimum touch height to pixels; at density 2.0 that is 96 px.
        float density = getResources().getDisplayMetrics().density;

        // Clearing first keeps the view list and DAY_OPTIONS aligned if this setup runs again.
        optionsLayout.removeAllViews();
        dayOptionViews.clear();

        for (int i = 0; i < DAY_OPTIONS.length; i++) {
            final int day = DAY_OPTIONS[i];
            TextView dayView = new TextView(this);
            dayView.setText(getString(R.string.settings_expiry_day_short_format, day));
            dayView.setGravity(Gravity.CENTER);
            dayView.setTextSize(12);
            dayView.setMinHeight((int)(48 * density));

            // A zero width with weight 1 splits the row equally among the six labels.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            dayView.setLayoutParams(params);
            // The listener gets the option position i, not the day count.
            dayView.setOnClickListener(new IndexedClickListener(this, i, (byte) 1));
            dayView.setContentDescription(getString(R.string.expiry_day_accessibility_format, day));
            optionsLayout.addView(dayView);
            dayOptionViews.add(dayView);
        }

        highlightSelectedDay(selectedIndex);

        daySlider.addOnChangeListener(new DaySliderListener(this));

        daySlider.setOnTouchListener(new TouchHandler(this, (byte) 4));

        daySlider.setOnKeyListener(new SliderKeyListener(this));

        // Notifications default to off and the alarm time defaults to 8:30.
        boolean notificationsEnabled = alarmPrefs.getBoolean("notifications_enabled", false);
        notificationSwitch.setChecked(notificationsEnabled);

        notificationSwitch.setOnCheckedChangeListener(new NotificationToggleListener(this));

        int alarmHour = alarmPrefs.getInt("alarm_hour", 8);
        int alarmMinute = alarmPrefs.getInt("alarm_minute", 30);
        // TimePicker.setHour and setMinute require API level 23.
        timePicker.setHour(alarmHour);
        timePicker.setMinute(alarmMinute);
        ((MaterialButton) findViewById(R.id.btn_cancel)).setOnClickListener(new AlarmClickListener(this, (byte) 0));
        ((Button) findViewById(R.id.btn_save)).setOnClickListener(new AlarmClickListener(this, (byte) 1));
        // The theme group is null-checked so a layout without it skips this block; any stored mode
        // other than light or dark checks follow-system.
        RadioGroup themeGroup = (RadioGroup) findViewById(R.id.theme_mode_group);
        if (themeGroup != null) {
            LegacyLoadCallback sharedPrefsManager = LegacyLoadCallback.getInstance(this);
            String themeMode = sharedPrefsManager.getThemeMode();
            if ("light".equals(themeMode)) {
                themeGroup.check(R.id.radio_theme_light);
            } else if ("dark".equals(themeMode)) {
                themeGroup.check(R.id.radio_theme_dark);
            } else {
                themeGroup.check(R.id.radio_theme_follow_system);
            }
            themeGroup.setOnCheckedChangeListener(new ThemeModeListener(this, sharedPrefsManager));
        }
        RadioGroup languageGroup = (RadioGroup) findViewById(R.id.language_group);
        if (languageGroup != null) {
            // An app locale tag other than zh-CN, zh-TW or en, including none, checks
            // follow-system.
            String appLocaleTag = LocaleHelper.getAppLocaleTag();
            if ("zh-CN".equals(appLocaleTag)) {
                languageGroup.check(R.id.radio_lang_zh_cn);
            } else if ("zh-TW".equals(appLocaleTag)) {
                languageGroup.check(R.id.radio_lang_zh_tw);
            } else if ("en".equals(appLocaleTag)) {
                languageGroup.check(R.id.radio_lang_english);
            } else {
                languageGroup.check(R.id.radio_lang_follow_system);
            }
            languageGroup.setOnCheckedChangeListener(new LanguageChangeListener());
        }
        verticalLayoutSwitch =  findViewById(R.id.vertical_layout_switch);
        // The vertical date layout defaults to off.
        boolean verticalLayout = appPrefs.getBoolean(
                "vertical_date_layout", false);
        verticalLayoutSwitch.setChecked(verticalLayout);
        verticalLayoutSwitch.setOnCheckedChangeListener(new CheckedChangeHandler(this, (byte) 3));
        CardView emailSettingCard = findViewById(R.id.email_setting_card);
        if (emailSettingCard != null) {
            // The email card is hidden whenever the layout contains it.
            emailSettingCard.setVisibility(View.GONE);
        }
        cacheHelper = new AppUpdateManager(this);
        TextView tvAppVersion =  findViewById(R.id.tv_app_version);
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String versionName = packageInfo.versionName;
            // On API 28 and above the long version code is read through VersionCompat; below that
            // the int versionCode field is used.
            long versionCode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? VersionCompat.getLongVersionCode(packageInfo) : packageInfo.versionCode;
            tvAppVersion.setText(getString(R.string.settings_app_version_format, versionName, versionCode));
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup throws NameNotFoundException, the general about text is shown
            // instead of version numbers.
            tvAppVersion.setText(getString(R.string.settings_about_desc));
        }
        TextView tvCacheSize =  findViewById(R.id.tv_cache_size);
        // The size from cacheHelper is shown through formatSize; the size label itself is passed
        // to the clear-cache handler.
        tvCacheSize.setText(getString(R.string.settings_cache_format, formatSize(cacheHelper.getCacheSize())));
        MaterialButton btnClearCache =  findViewById(R.id.btn_clear_cache);
        btnClearCache.setOnClickListener(new CacheClearHost(this, tvCacheSize, (byte) 4));
        MaterialButton btnCheckUpdate =  findViewById(R.id.btn_check_update);
        btnCheckUpdate.setOnClickListener(new CacheClearHost(this, btnCheckUpdate, (byte) 3));
        ((MaterialButton) findViewById(2131297370)).setOnClickListener(new SettingsClickListener(this, (byte) 0));
        ((MaterialButton) findViewById(2131297398)).setOnClickListener(new SettingsClickListener(this, (byte) 3));
        ((TextView) findViewById(2131297089)).setOnClickListener(new SettingsClickListener(this, (byte) 4));
        returnAlertSwitch =  findViewById(R.id.return_alert_switch);
        includeExpiredSwitch =  findViewById(R.id.include_expired_switch);
        matchModeGroup = findViewById(R.id.match_mode_group);
        recyclerView =  findViewById(R.id.member_list);
        exportButton = findViewById(R.id.btn_export);
        importButton = findViewById(R.id.btn_import);
        // The return alert and include-expired options both default to on. Any match mode other
        // than "exact" checks fuzzy.
        boolean returnAlert = PreferenceHelper.getDefaultPreferences(this).getBoolean("return_alert_enabled", true);
        boolean includeExpired = PreferenceHelper.getDefaultPreferences(this).getBoolean("return_include_expired", true);
        String matchMode = PreferenceHelper.getDefaultPreferences(this).getString("return_match_mode", "fuzzy");
        returnAlertSwitch.setChecked(returnAlert);
        includeExpiredSwitch.setChecked(includeExpired);
        if ("exact".equals(matchMode)) {
            matchModeGroup.check(R.id.match_mode_exact);
        } else {
            matchModeGroup.check(R.id.match_mode_fuzzy);
        }
        // Both switches share one list, and each listener gets that list along with its own
        // selector.
        List<View> settingViews = Arrays.asList(returnAlertSwitch, includeExpiredSwitch);
        returnAlertSwitch.setOnCheckedChangeListener(new ReturnSwitchListener(this, settingViews, (byte) 1));
        includeExpiredSwitch.setOnCheckedChangeListener(new ReturnSwitchListener(this, settingViews, (byte) 0));
        matchModeGroup.setOnCheckedChangeListener(new RadioCheckedHandler(this, (byte) 4));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The member list is loaded before the export and import buttons get their handlers.
        refreshRecordList();
        exportButton.setOnClickListener(new SettingsClickListener(this, (byte) 1));
        importButton.setOnClickListener(new SettingsClickListener(this, (byte) 2));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops a running slider animation and releases the velocity tracker when the activity is
        // destroyed.
        cancelPendingAnimations();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            // The toolbar up arrow acts the same as the back button.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request code 6, only a grant in the first result stores notifications_enabled. An
        // empty result array counts as a denial, and the switch is turned back off.
        if (requestCode == 6) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                SharedPreferences.Editor editor = alarmPrefs.edit();
                editor.putBoolean("notifications_enabled", true);
                editor.apply();
                ToastUtil.show(this, getString(R.string.toast_notification_permission_granted));
            } else {
                notificationSwitch.setChecked(false);
                ToastUtil.show(this, getString(R.string.toast_notification_permission_denied));
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (ThemeTransitionUtil.hasSnapshot) {
            // The snapshot is taken and the shared flag and bitmap reference are cleared before
            // any check, so a later resume never replays the same transition.
            ThemeTransitionUtil.hasSnapshot = false;
            final Bitmap snap = ThemeTransitionUtil.snapshot;
            ThemeTransitionUtil.snapshot = null;
            final float cx = ThemeTransitionUtil.revealX;
            final float cy = ThemeTransitionUtil.revealY;
            // A missing or recycled bitmap, or a finishing activity, ends the transition without
            // animating.
            if (snap == null || snap.isRecycled() || isFinishing()) return;
            final View decor = findViewById(android.R.id.content);
            // The reveal needs a measured content view, so it starts at once only when the width
            // and height are both non-zero.
            if (decor != null && decor.getWidth() != 0 && decor.getHeight() != 0) {
                ThemeTransitionUtil.startRevealAnimation(this, decor, snap, cx, cy);
                return;
            }
            // Not laid out yet: run the reveal once the view has a size.
            decor.post(new TaskRunnable5(this, decor, snap, (byte) 18));
        }
    }

    public final void animateSliderTo(int targetIndex) {
        // Clamps the target to the slider range; for example, 8 becomes 5 and -2 becomes 0.
        int index = Math.max(0, Math.min(5, targetIndex));
        // When ActivityChecks reports that animation should be skipped, the value is saved at once
        // with no animator.
        if (ActivityChecks.shouldSkipAnimation(this)) { saveThresholdDays(index); return; }
        cancelPendingAnimations();
        // Animates from the slider's current, possibly fractional, value to the whole-number index
        // over 300 ms, overshooting slightly before settling.
        ValueAnimator animator = ValueAnimator.ofFloat(daySlider.getValue(), (float) index);
        animator.setDuration(300L);
        animator.setInterpolator(new OvershootInterpolator(1.4f));
        animator.addUpdateListener(new SliderAnimationListener(this, (byte) 0));
        // The end callback gets the final clamped index.
        animator.addListener(new AnimatorCallback((byte) 1, this, index));
        sliderAnimator = animator;
        animator.start();
    }

    public final void cancelPendingAnimations() {
        if (sliderAnimator != null) {
            ValueAnimator valueAnimator = sliderAnimator;
            // The field is cleared before cancel, which calls the animator's listeners
            // synchronously, so those listeners already see no running animator.
            sliderAnimator = null;
            valueAnimator.cancel();
        }
        VelocityTracker tracker = velocityTracker;
        if (tracker != null) {
            tracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * The index must be 0 to 5, or the array read throws. The clamp to 1 to 365 leaves every
     * DAY_OPTIONS value unchanged. selectedIndex and the label highlight are not updated here.
     */
    public final void saveThresholdDays(int index) {
        daySlider.setValue(index);
        days = DAY_OPTIONS[index];
        PreferenceHelper.getDefaultPreferences(getApplicationContext()).edit().putInt("expiring_threshold_days", Math.max(1, Math.min(365, days))).apply();
        daysText.setText(getString(R.string.expiring_threshold_value_message, days));
    }

    public final void highlightSelectedDay(int selected) {
        // An index outside 0 to 5, such as the initial -1, leaves every label in the normal style.
        for (int index = 0; index < dayOptionViews.size(); index++) {
            TextView textView = dayOptionViews.get(index);
            boolean isSelected = index == selected;
            textView.setTextColor(getColor(isSelected ? R.color.markerPinColor : R.color.btnOneColor));
            textView.setTypeface(null, isSelected ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
        }
    }

    public final void refreshRecordList() {
        // The first call creates the adapter and attaches it to the list; later calls replace its
        // items and redraw the whole list.
        ArrayList records = DateParser2.loadRecords(this);
        if (adapter == null) {
            AnimationHolder holder = new AnimationHolder(this, (byte) 18);
            MemberListAdapter newAdapter = new MemberListAdapter((byte) 8);
            newAdapter.items = records;
            newAdapter.callback = holder;
            adapter = newAdapter;
            recyclerView.setAdapter(newAdapter);
        } else {
            adapter.items = records;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Schedules or cancels the expiring-item check to match the notification setting.
     */
    public final void syncNotificationState() {
        try {
            // Uses the live switch when it exists, otherwise the same stored flag that onCreate
            // reads. Any exception from scheduling or cancelling is logged.
            boolean enabled = notificationSwitch != null ? notificationSwitch.isChecked() : getSharedPreferences("AlarmPrefs", 0).getBoolean("notifications_enabled", false);
            if (enabled) {
                ExpiringNotificationScheduler.scheduleExpiringCheck(this);
            } else {
                ExpiringNotificationScheduler.cancelExpiringCheck(this);
            }
        } catch (Exception e) {
            Log.e("SettingsActivity", "Expiry check scheduling failed", e);
        }
    }

    /**
     * Settles the slider after a touch release from the horizontal velocity in pixels per second.
     */
    public final void onSliderFling(float velocityX) {
        float value = daySlider.getValue();
        // The current value is rounded to the nearest step, so 2.4 gives 2 and 2.6 gives 3.
        int index = Math.max(0, Math.min(5, Math.round(value)));
        if (ActivityChecks.shouldSkipAnimation(this)) { saveThresholdDays(index); return; }
        // A release slower than 120 px/s just animates to the nearest step.
        if (Math.abs(velocityX) < 120.0f) { animateSliderTo(index); return; }
        // Carry the fling past the current value by at most a third of a step.
        float target = Math.max(0.0f, Math.min(5.0f, value + Math.max(-0.33333334f, Math.min(0.33333334f, (velocityX / 1000.0f) * 70.0f / (Math.max(1.0f, daySlider.getWidth() * 0.86f) / 5.0f)))));
        // The carried value is rounded again; 2.644 gives index 3, which the end listener receives
        // with the raw target.
        int targetIndex = Math.max(0, Math.min(5, Math.round(target)));
        cancelPendingAnimations();
        ValueAnimator animator = ValueAnimator.ofFloat(value, target);
        // The short 130 ms deceleration carries the fling before the end listener takes over.
        animator.setDuration(130L);
        animator.setInterpolator(new DecelerateInterpolator(1.4f));
        animator.addUpdateListener(new SliderAnimationListener(this, (byte) 1));
        animator.addListener(new OvershootAnimationListener(this, target, targetIndex));
        sliderAnimator = animator;
        animator.start();
    }
}
