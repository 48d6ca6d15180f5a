/*
 * Turns one View click into one of many UI actions, picked by a one-byte kind fixed at
 * construction. The constructor stores a target, a payload and the kind. onClick casts target and
 * payload to the types that kind expects and runs a single branch. Branches open date pickers and
 * detail dialogs, fill form fields, toggle a panel, copy text to the clipboard, start activities
 * or delete a stored rule. Instances keep no state of their own beyond the three final fields, so
 * the creator must pair each kind with matching objects; a mismatch fails with a
 * ClassCastException inside onClick.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.ixmetec.hxhapp.BatchOperationActivity;
import cn.ixmetec.hxhapp.DataBackupActivity;
import cn.ixmetec.hxhapp.EditProductActivity;
import cn.ixmetec.hxhapp.EventLogActivity;
import cn.ixmetec.hxhapp.MainActivity;
import cn.ixmetec.hxhapp.SettingsActivity;
import cn.ixmetec.hxhapp.WebLoginScannerActivity;
import cn.ixmetec.hxhapp.datebarcode.DateBarcodeManageActivity;
import cn.ixmetec.hxhapp.settings.PersonalNotificationSettingsActivity;
import cn.ixmetec.hxhapp.settings.TeamLegacyWatchActivity;
import cn.ixmetec.hxhapp.settings.TeamNotificationSettingsActivity;
import cn.ixmetec.hxhapp.ui.member.MemberManagementActivity;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.timepicker.MaterialTimePicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Click listener that routes a click to one of several handlers, chosen by {@code kind}.
 */
public final class ClickDispatchListener implements android.view.View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 23 each have their own case. Any other value
     * falls to the default branch, which treats target as a WebLoginScannerActivity and payload as
     * an AlertDialog2.
     */
    public final byte kind;
    /**
     * Usually the screen, fragment, adapter or holder that owns the action. Each branch casts it
     * to a different type.
     */
    public final Object target;
    /**
     * Per-click data for the branch, such as a view, a record, a map or a picker. It is cast by
     * the same rule as target.
     */
    public final Object payload;

    /**
     * Arguments come as target, payload, kind, which is not the order of the fields, so call sites
     * must keep that order.
     */
    public ClickDispatchListener(Object target, Object payload, byte kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Everything runs on the thread that delivers the click. Every branch ends with its own
     * return, so no two branches run for one click.
     */
    @Override
    public final void onClick(android.view.View view) {
        Object t = this.target;
        Object p = this.payload;
        switch (this.kind) {
            // Kind 0: opens the shared date picker on the payload context, seeded with the owner's
            // current selectedDate. The picked value goes to an ActionListener2 bound to the same
            // owner with kind 3.
            case 0: {
                DateEntryOwner _owner = (DateEntryOwner) t;
                ViewFactory.showDatePicker((Context) p, DateEntryOwner.formatDate(_owner.selectedDate),
                        new ActionListener2(_owner, (byte) 3));
                return;
            }
            // Kind 1: builds a custom year/month/day dialog for one of the date fields of
            // EditProductActivity. The chosen date goes back through DatePickerHelper when the
            // positive button is pressed.
            case 1: {
                EditProductActivity _this = (EditProductActivity) t;
                EditText _e = (EditText) p;
                // The field's view id decides between the start-style and end-style dialog. Any
                // EditText with a different id gets the end styling and the end year range.
                boolean _isStart = _e.getId() == 2131296978;
                String _text = _e.getText().toString();
                DatePickerHelper _helper = new DatePickerHelper(_this, _e, _isStart);
                // The same locale is used for the calendar, for parsing and for formatting the
                // year and month labels, so their output stays consistent.
                Locale _locale = Locale.CHINA;
                Calendar _cal = Calendar.getInstance(_locale);
                // An empty field leaves the calendar at the current moment. Text that fails the
                // yyyy-MM-dd parse, such as "abc", is swallowed by the catch and also leaves the
                // current moment.
                if (_text != null && !_text.isEmpty()) {
                    try {
                        Date _date = new SimpleDateFormat("yyyy-MM-dd", _locale).parse(_text);
                        if (_date != null) {
                            _cal.setTime(_date);
                        }
                    } catch (Exception _ignored) {
                    }
                }
                // Single-element arrays so the option listeners can update the current selection
                int[] _year = {_cal.get(Calendar.YEAR)};
                // Calendar.MONTH counts from zero, so one is added to keep this value in the 1 to
                // 12 range used by the month options below.
                int[] _month = {_cal.get(Calendar.MONTH) + 1};
                int[] _day = {_cal.get(Calendar.DAY_OF_MONTH)};
                View _root = LayoutInflater.from(_this).inflate(2131492970, null);
                View _topBg = _root.findViewById(2131296861);
                View _bottomBg = _root.findViewById(2131296863);
                TextView _titleView = (TextView) _root.findViewById(2131297662);
                TextView _subtitleView = (TextView) _root.findViewById(2131297661);
                TextView _badgeView = (TextView) _root.findViewById(2131297663);
                TextView _hintView = (TextView) _root.findViewById(2131297664);
                TextView _dateView = (TextView) _root.findViewById(2131297709);
                TextView _weekView = (TextView) _root.findViewById(2131297710);
                // The accent colour is reused for the title, the hint and the large date text, so
                // one choice styles the whole dialog.
                int _accent;
                if (_isStart)
                    _accent = _this.getColor(2131099848);
                else
                    _accent = _this.getColor(2131099851);
                if (_isStart) {
                    _topBg.setBackgroundResource(2131231004);
                    _bottomBg.setBackgroundResource(2131231006);
                    _titleView.setText(2131888633);
                    _titleView.setTextColor(_accent);
                    _subtitleView.setText(2131888631);
                    _badgeView.setText(2131888634);
                    _badgeView.setBackgroundResource(2131230998);
                    _hintView.setText(2131888632);
                    _hintView.setTextColor(_accent);
                } else {
                    _topBg.setBackgroundResource(2131231005);
                    _bottomBg.setBackgroundResource(2131231007);
                    _titleView.setText(2131888639);
                    _titleView.setTextColor(_accent);
                    _subtitleView.setText(2131888637);
                    _badgeView.setText(2131888635);
                    _badgeView.setBackgroundResource(2131230999);
                    _hintView.setText(2131888638);
                    _hintView.setTextColor(_accent);
                }
                // Shows the starting date and its weekday before any option is built. The option
                // listeners later update the same two views.
                CalendarUtils2.showDate(_dateView, _weekView, _year[0], _month[0], _day[0]);
                _dateView.setTextColor(_accent);
                LinearLayout _yearRow = (LinearLayout) _root.findViewById(2131297792);
                GridLayout _monthGrid = (GridLayout) _root.findViewById(2131297225);
                GridLayout _dayGrid = (GridLayout) _root.findViewById(2131296875);
                int _normalColor = _this.getColor(2131100866);
                int _selectedColor = _this.getColor(2131100820);
                int _selectedBg = _isStart ? 2131231001 : 2131231002;
                // The flag, handler and runner are shared by every option listener and by
                // renderDays. The handler is bound to the main looper, so the runner always
                // executes on the UI thread.
                AtomicBoolean _flag = new AtomicBoolean(false);
                Handler _handler = new Handler(Looper.getMainLooper());
                TaskRunner2 _runner = new TaskRunner2(_flag, _handler, _topBg, _bottomBg, (byte) 4);
                // Schedules the runner once, 1500 ms after the dialog is built. The dismiss
                // listener below receives this same handler.
                _handler.postDelayed(_runner, 1500L);
                // With the current year as Y, a start dialog lists Y+30 down to Y−2, which is 33
                // options. An end dialog lists Y down to 2000, newest first in both cases.
                int _currentYear = Calendar.getInstance(_locale).get(Calendar.YEAR);
                int _fromYear = _isStart ? _currentYear + 30 : _currentYear;
                int _toYear = _isStart ? _currentYear - 2 : 2000;
                // The loop counts downward, so the first child added to the row is the latest
                // year.
                for (int _y = _fromYear; _y >= _toYear; _y = _y - 1) {
                    TextView _d = new TextView(_this);
                    _d.setText(String.format(_locale, _this.getString(2131888879), _y));
                    _d.setPadding(CalendarUtils2.dpToPx(_this, 12), CalendarUtils2.dpToPx(_this, 8), CalendarUtils2.dpToPx(_this, 12), CalendarUtils2.dpToPx(_this, 8));
                    _d.setBackgroundResource(2131231003);
                    _d.setGravity(17);
                    _d.setTextSize(2, 16.0f);
                    _d.setTextColor(_normalColor);
                    LinearLayout.LayoutParams _lp = new LinearLayout.LayoutParams(-2, -2);
                    _lp.setMargins(CalendarUtils2.dpToPx(_this, 4), 0, CalendarUtils2.dpToPx(_this, 4), 0);
                    _d.setLayoutParams(_lp);
                    // Only the option equal to the parsed year starts highlighted. If the field
                    // held a year outside the range, no year option is highlighted.
                    if (_y == _year[0]) {
                        _d.setBackgroundResource(_selectedBg);
                        _d.setTextColor(_selectedColor);
                    }
                    // Year listeners take the year array as the one they change and the month and
                    // day arrays as context. The month loop passes them in the other order, so
                    // both kinds of listener can share DateOptionClickListener.
                    _d.setOnClickListener(new DateOptionClickListener(_runner, _yearRow, _normalColor, _d, _selectedBg, _selectedColor, _year, _y, _dateView, _weekView, _month, _day, _this, _dayGrid));
                    _yearRow.addView(_d);
                }
                // All twelve months are built as fixed 68×42 dp grid cells, labelled through a
                // format resource with the month number.
                for (int _m = 1; _m <= 12; _m = _m + 1) {
                    TextView _d = new TextView(_this);
                    _d.setText(String.format(_locale, _this.getString(2131888756), _m));
                    _d.setPadding(CalendarUtils2.dpToPx(_this, 8), CalendarUtils2.dpToPx(_this, 8), CalendarUtils2.dpToPx(_this, 8), CalendarUtils2.dpToPx(_this, 8));
                    _d.setBackgroundResource(2131231003);
                    _d.setGravity(17);
                    _d.setTextSize(2, 15.0f);
                    _d.setTextColor(_normalColor);
                    GridLayout.LayoutParams _lp = new GridLayout.LayoutParams();
                    _lp.width = CalendarUtils2.dpToPx(_this, 68);
                    _lp.height = CalendarUtils2.dpToPx(_this, 42);
                    _lp.setMargins(CalendarUtils2.dpToPx(_this, 4), CalendarUtils2.dpToPx(_this, 4), CalendarUtils2.dpToPx(_this, 4), CalendarUtils2.dpToPx(_this, 4));
                    _d.setLayoutParams(_lp);
                    // Highlights the month that came from the field, or the current month when
                    // parsing did not set one.
                    if (_m == _month[0]) {
                        _d.setBackgroundResource(_selectedBg);
                        _d.setTextColor(_selectedColor);
                    }
                    _d.setOnClickListener(new DateOptionClickListener(_runner, _monthGrid, _normalColor, _d, _selectedBg, _selectedColor, _month, _m, _dateView, _weekView, _year, _day, _this, _dayGrid));
                    _monthGrid.addView(_d);
                }
                // Reads the year and month once, so the first rendering of the day grid matches
                // the starting date.
                int _shownYear = _year[0];
                int _shownMonth = _month[0];
                DateLabelUpdater _updater = new DateLabelUpdater(_dateView, _weekView, _year, _month, _day, (byte) 0);
                // renderDays fills the day grid for that month and writes the chosen day into the
                // shared day array. It passes the updater so the date and weekday labels follow.
                CalendarUtils2.renderDays(_this, _dayGrid, _shownYear, _shownMonth, _day, _selectedBg, _normalColor, _selectedColor, _runner, _updater);
                // The positive button hands the three arrays, not their current values, to
                // DialogClickHandler3. It therefore sees the last selection made before it is
                // pressed. The negative button has no listener and just closes the dialog.
                Dialog _alert = new AlertDialog.Builder(_this, 2131951938).setView(_root).setPositiveButton(2131888761, new DialogClickHandler3(_year, _month, _day, _helper)).setNegativeButton(2131888624, null).create();
                // The dismiss listener receives the handler, which ties cleanup to closing the
                // dialog.
                _alert.setOnDismissListener(new ExecutorShutdownListener(_handler, null, (byte) 1));
                // The background must be set on the window before show, while the size attributes
                // are only applied after it.
                if (_alert.getWindow() != null)
                    _alert.getWindow().setBackgroundDrawableResource(2131231272);
                _alert.show();
                // The window attributes are copied, then only the width and height are changed.
                // For a 1080 px wide display the width becomes (int)(1080 × 0.96) = 1036 px. A
                // height of -2 means wrap content.
                if (_alert.getWindow() != null) {
                    WindowManager.LayoutParams _lp = new WindowManager.LayoutParams();
                    _lp.copyFrom(_alert.getWindow().getAttributes());
                    _lp.width = (int) (_this.getResources().getDisplayMetrics().widthPixels * 0.96);
                    _lp.height = -2;
                    _alert.getWindow().setAttributes(_lp);
                }
                return;
            }
            // Kind 2: builds a plain-text detail view of one event-log map. Product events and
            // notification events use different field lists and different dialog titles.
            case 2: {
                MultiTypeAdapter _factory = (MultiTypeAdapter) t;
                Map _data = (Map) p;
                EventLogActivity _this = (EventLogActivity) _factory.owner;
                // The activity's type field picks the layout. Only the exact value "product"
                // selects the product list; any other value, including null, gets the notification
                // list.
                boolean _isProduct = "product".equals(_this.type);
                StringBuilder _sb = new StringBuilder();
                if (_isProduct) {
                    // Each appendLine call writes a label resource and its value as one line of
                    // the report, in the order shown, so reordering these calls reorders the
                    // dialog.
                    _this.appendLine(_sb, 2131887420, EventLogActivity.formatTimestamp(EventLogActivity.getStringValue("processedAt", _data)));
                    String _role = EventLogActivity.getStringValue("operatorRole", _data);
                    String _operator = EventLogActivity.getStringValue("operatorName", _data);
                    _sb.append(_this.getString(2131887411));
                    _sb.append("\uff1a");
                    // An empty operator name is shown as "-", and the role is added after it only
                    // when the role is non-empty.
                    _sb.append(_operator.isEmpty() ? "-" : _operator);
                    if (!_role.isEmpty()) {
                        ExceptionFactory.appendWrapped("\uff08", _role, "\uff09", _sb);
                    }
                    _sb.append("\n");
                    int _actionRes;
                    // Known actions map to their own labels. Every other action string, including
                    // an empty one, falls to the same label the notification branch uses for
                    // "update".
                    switch (EventLogActivity.getStringValue("action", _data)) {
                        case "create":
                            _actionRes = 2131887378;
                            break;
                        case "delete":
                            _actionRes = 2131887379;
                            break;
                        case "softDelete":
                            _actionRes = 2131887381;
                            break;
                        default:
                            _actionRes = 2131887382;
                            break;
                    }
                    _this.appendLine(_sb, 2131887396, _this.getString(_actionRes));
                    _this.appendLine(_sb, 2131887412, EventLogActivity.orDash(EventLogActivity.getStringValue("productName", _data)));
                    _this.appendLine(_sb, 2131887413, EventLogActivity.orDash(EventLogActivity.getStringValue("quantity", _data)));
                    _this.appendLine(_sb, 2131887409, EventLogActivity.normalizeDate(EventLogActivity.getStringValue("manufactureDate", _data)));
                    _this.appendLine(_sb, 2131887406, EventLogActivity.normalizeDate(EventLogActivity.getStringValue("expirationDate", _data)));
                    _this.appendLine(_sb, 2131887398, EventLogActivity.orDash(EventLogActivity.getStringValue("barcode", _data)));
                    _this.appendLine(_sb, 2131887397, EventLogActivity.orDash(EventLogActivity.getStringValue("area", _data)));
                    _this.appendLine(_sb, 2131887399, EventLogActivity.orDash(EventLogActivity.getStringValue("batchId", _data)));
                    _this.appendLine(_sb, 2131887410, EventLogActivity.orDash(EventLogActivity.getStringValue("note", _data)));
                    // The two boolean fields map to one of the same two label resources, chosen by
                    // getBooleanValue.
                    _this.appendLine(_sb, 2131887401,
                            EventLogActivity.getBooleanValue("isChecked", _data) ? _this.getString(2131887444) : _this.getString(2131887425));
                    _this.appendLine(_sb, 2131887415, EventLogActivity.getBooleanValue("canReturn", _data) ? _this.getString(2131887444) : _this.getString(2131887425));
                    String _snapshotId = EventLogActivity.getStringValue("snapshotId", _data);
                    // The snapshot line is left out entirely when there is no snapshot id, rather
                    // than shown as "-".
                    if (!_snapshotId.isEmpty())
                        _this.appendLine(_sb, 2131887416, _snapshotId);
                    _this.appendLine(_sb, 2131887422, EventLogActivity.formatTimestamp(EventLogActivity.getStringValue("eventUpdatedAt", _data)));
                    _this.appendLine(_sb, 2131887405, EventLogActivity.orDash(EventLogActivity.getStringValue("eventId", _data)));
                    // Whatever sits under the "data" key is passed raw to appendDetails, which
                    // adds it after the fixed fields.
                    _this.appendDetails(_sb, _data.get("data"));
                } else {
                    // Notification records use createdAt for the first line, while product records
                    // use processedAt.
                    _this.appendLine(_sb, 2131887420, EventLogActivity.formatTimestamp(EventLogActivity.getStringValue("createdAt", _data)));
                    String _type = EventLogActivity.getStringValue("notificationType", _data);
                    // Known notification types are replaced by localized labels. An unknown type
                    // is shown as the raw string.
                    switch (_type) {
                        case "team_member_changed":
                            _type = _this.getString(2131887440);
                            break;
                        case "team_info_changed":
                            _type = _this.getString(2131887439);
                            break;
                        case "product_batch_changed":
                            _type = _this.getString(2131887437);
                            break;
                        case "product_batch_deleted":
                            _type = _this.getString(2131887438);
                            break;
                        case "team_member_left":
                            _type = _this.getString(2131887441);
                            break;
                        default:
                            break;
                    }
                    _this.appendLine(_sb, 2131887421, _type);
                    String _operation = EventLogActivity.getStringValue("operation", _data);
                    // Operations get the same treatment. "create" and "delete" reuse the labels
                    // from the product branch, and unknown operations appear as stored.
                    switch (_operation) {
                        case "delete":
                            _operation = _this.getString(2131887379);
                            break;
                        case "update":
                            _operation = _this.getString(2131887382);
                            break;
                        case "join":
                            _operation = _this.getString(2131887380);
                            break;
                        case "create":
                            _operation = _this.getString(2131887378);
                            break;
                        default:
                            break;
                    }
                    _this.appendLine(_sb, 2131887396, _operation);
                    _this.appendLine(_sb, 2131887417, EventLogActivity.orDash(EventLogActivity.getStringValue("sourceUserName", _data)));
                    String _targetName = EventLogActivity.getStringValue("targetUserName", _data);
                    String _targetId = EventLogActivity.getStringValue("targetUserId", _data);
                    // The target line falls back from name to id and then to "-". For example, an
                    // empty name with id "u7" shows "u7".
                    if (_targetName.isEmpty())
                        _targetName = _targetId.isEmpty() ? "-" : _targetId;
                    _this.appendLine(_sb, 2131887419, _targetName);
                    _this.appendLine(_sb, 2131887412, EventLogActivity.orDash(EventLogActivity.getStringValue("productName", _data)));
                    _this.appendLine(_sb, 2131887406, EventLogActivity.normalizeDate(EventLogActivity.getStringValue("expirationDate", _data)));
                    _this.appendLine(_sb, 2131887398, EventLogActivity.orDash(EventLogActivity.getStringValue("barcode", _data)));
                    _this.appendLine(_sb, 2131887397, EventLogActivity.orDash(EventLogActivity.getStringValue("area", _data)));
                    _this.appendLine(_sb, 2131887402, EventLogActivity.orDash(EventLogActivity.getStringValue("dataClassName", _data)));
                    _this.appendLine(_sb, 2131887403, EventLogActivity.orDash(EventLogActivity.getStringValue("dataObjectId", _data)));
                    _this.appendLine(_sb, 2131887418, _this.describeStatus(_data));
                    _this.appendLine(_sb, 2131887404, EventLogActivity.formatTimestamp(EventLogActivity.getStringValue("deliveredAt", _data)));
                    _this.appendLine(_sb, 2131887408, EventLogActivity.formatTimestamp(EventLogActivity.getStringValue("expiresAt", _data)));
                    Object _changed = _data.get("changedFields");
                    // changedFields is printed only when it is a non-empty List, using the list's
                    // own toString format.
                    if (_changed instanceof List && !((List) _changed).isEmpty()) {
                        _this.appendLine(_sb, 2131887400, String.valueOf(_changed));
                    }
                    _this.appendDetails(_sb, _data.get("dataSnapshot"));
                }
                // The report text goes into a TextView inside a ScrollView, so long reports scroll
                // inside the dialog. The padding is 16 dp by 12 dp; at density 2.75 that is 44 px
                // and 33 px after truncation.
                TextView _msgView = new TextView(_this);
                float _density = _this.getResources().getDisplayMetrics().density;
                int _padH = (int) (_density * 16.0f);
                int _padV = (int) (_density * 12.0f);
                _msgView.setPadding(_padH, _padV, _padH, _padV);
                _msgView.setText(_sb.toString());
                _msgView.setTextSize(13.0f);
                _msgView.setLineSpacing(0.0f, 1.15f);
                _msgView.setMovementMethod(new ScrollingMovementMethod());
                ScrollView _sv = new ScrollView(_this);
                _sv.addView(_msgView);
                AlertBuilder _builder = new AlertBuilder(_this);
                String _title = _isProduct ? _this.getString(2131887391) : _this.getString(2131887390);
                ((AlertParams) _builder.params).title = _title;
                _builder.setView(_sv);
                // The OK button has no listener; pressing it only closes the dialog.
                _builder.setPositiveButtonRes(android.R.string.ok, null);
                _builder.show();
                return;
            }
            // Kind 3: forwards the chosen item to the adapter's host, cast to ProgressCallback.
            case 3: {
                MemberListAdapter _this = (MemberListAdapter) t;
                Choice _choice = (Choice) p;
                ((ProgressCallback) _this.host).onProgress(_choice);
                return;
            }
            // Kind 4: shows or hides a panel with a short animation and swaps the label of the
            // toggle view to match.
            case 4: {
                View _panel = (View) t;
                TextView _toggle = (TextView) p;
                // Hiding fades the panel out while moving it up by 20% of its height over 160 ms.
                // A 200 px panel moves 40 px. FocusRunnable kind 6 runs only after the animation
                // ends.
                if (_panel.getVisibility() == View.VISIBLE) {
                    _panel.animate().alpha(0f).translationY(-_panel.getHeight() * 0.2f).setDuration(160L).withEndAction(new FocusRunnable(_panel, (byte) 6)).start();
                    _toggle.setText("\u66f4\u591a\u9009\u9879\uff1a\u5907\u6ce8\uff08\u70b9\u51fb\u5c55\u5f00\uff09");
                } else {
                    // Showing makes the panel visible first, at alpha 0 and shifted down by 20% of
                    // its height. It then animates back to full opacity and zero offset over 240
                    // ms.
                    _panel.setVisibility(View.VISIBLE);
                    _panel.setAlpha(0f);
                    _panel.setTranslationY(_panel.getHeight() * 0.2f);
                    _panel.animate().alpha(1f).translationY(0f).setDuration(240L).start();
                    _toggle.setText("\u66f4\u591a\u9009\u9879\uff1a\u5907\u6ce8\uff08\u70b9\u51fb\u6536\u8d77\uff09");
                }
                return;
            }
            // Kind 5: starts a fresh lookup for a scanned code on MainActivity. Both item lists
            // and lastBarcode are cleared first.
            case 5: {
                MainActivityHolder _own = (MainActivityHolder) t;
                ScanResult2 _scanResult = (ScanResult2) p;
                MainActivity _this = _own.activity;
                _this.clearCatalogItems();
                _this.clearHistoryItems();
                _this.lastBarcode = "";
                // programmaticBarcodeFill is raised only for the setBarcodeText call, so code that
                // watches the field can tell this text came from a scan rather than from typing.
                _this.programmaticBarcodeFill = true;
                String _code = _scanResult.code;
                _this.setBarcodeText(_code);
                _this.programmaticBarcodeFill = false;
                // The lookup runs as a LoadTask executed with the scanned code.
                new LoadTask(_this).execute(_code);
                return;
            }
            // Kind 6: fills MainActivity's form from a product found by lookup, after clearing
            // both lists and lastBarcode.
            case 6: {
                MainActivityHolder _own = (MainActivityHolder) t;
                LookupResult _result = (LookupResult) p;
                MainActivity _this = _own.activity;
                Product _product = _result.product;
                _this.clearHistoryItems();
                _this.clearCatalogItems();
                _this.lastBarcode = "";
                // guideShown stays true only while the batch name is being set. The finally block
                // resets it even if setBatchName throws.
                _this.guideShown = true;
                try {
                    _this.setBatchName(_product.productName);
                } finally {
                    _this.guideShown = false;
                }
                String _barcode = _product.barcode;
                // The barcode field is rewritten only when the product has a non-empty barcode.
                // Otherwise the field keeps its current text.
                if (_barcode != null && !_barcode.isEmpty()) {
                    _this.programmaticBarcodeFill = true;
                    _this.setBarcodeText(_barcode);
                    _this.programmaticBarcodeFill = false;
                }
                // Clears any earlier error on the barcode input and hides the hint view, since the
                // form now holds a known product.
                _this.barcodeInput.setError(null);
                _this.hintText.setVisibility(View.GONE);
                // Checks a fixed option in the shelf-life unit group, so the number written next
                // is read in that unit.
                _this.shelfLifeUnitGroup.check(2131297488);
                _this.shelfLifeInput.setText(String.valueOf(_product.shelfLifeDays));
                TextView _qInput = _this.quantityInput;
                // The quantity field is filled from the product's returnable value.
                String _qty = _product.returnable;
                // Filters are lifted so the stored value is set as is
                InputFilter[] _filters = _qInput.getFilters();
                _qInput.setFilters(new InputFilter[0]);
                _qInput.setText(_qty);
                // The original filter array is put back right after setText, so later typing is
                // filtered as before.
                _qInput.setFilters(_filters);
                String _category = _product.category;
                // A null or empty category is replaced by a fixed default string before it is
                // applied.
                if (_category == null || _category.isEmpty())
                    _category = "\u5176\u4ed6";
                _this.setCategory(_category);
                return;
            }
            // Kind 7: asks for confirmation before a member action. Only the positive button acts,
            // through a ClickActionListener of kind 9 carrying the same AlertDialog2 payload.
            case 7: {
                MemberManagementActivity _this = (MemberManagementActivity) t;
                AlertDialog2 _member = (AlertDialog2) p;
                AlertBuilder _builder = new AlertBuilder(_this, 0);
                _builder.setTitle(2131888742);
                _builder.setMessage(2131888741);
                _builder.setPositiveButton(2131888837, new ClickActionListener(_this, _member, (byte) 9));
                _builder.setNegativeButton(2131888624, null);
                _builder.show();
                return;
            }
            // Kind 8: passes the hour and minute picked in the time picker to setReminderTime.
            case 8: {
                PersonalNotificationSettingsActivity _this = (PersonalNotificationSettingsActivity) t;
                MaterialTimePicker _picker = (MaterialTimePicker) p;
                _this.setReminderTime(_picker.getHour(), _picker.getMinute());
                return;
            }
            // Kind 9: writes the chosen day count into the input, then syncs the interval chips.
            case 9: {
                PersonalNotificationSettingsActivity _this = (PersonalNotificationSettingsActivity) t;
                String _d = (String) p;
                _this.daysInput.setText(_d);
                int _selectedPref2 = 0;
                // Walks the first five chips and checks only the one whose option string equals
                // the chosen value. A value that matches none leaves all five unchecked. Both
                // arrays must hold at least five entries.
                while (_selectedPref2 < 5) {
                    _this.intervalChips[_selectedPref2].setChecked(PersonalNotificationSettingsActivity.INTERVAL_DAYS[_selectedPref2].equals(_d));
                    _selectedPref2 = _selectedPref2 + 1;
                }
                return;
            }
            // Kind 10: copies the text shown in the URL view to the clipboard. The success toast
            // appears only when the clipboard service is available.
            case 10: {
                ExpenseEntryFragment _this = (ExpenseEntryFragment) t;
                TextView _tvConfigUrl = (TextView) p;
                ClipboardManager _cm = (ClipboardManager) _this.requireContext().getSystemService("clipboard");
                if (_cm != null) {
                    _cm.setPrimaryClip(ClipData.newPlainText("url", _tvConfigUrl.getText().toString()));
                    ToastUtil.showSuccess(_this.requireContext(), _this.getString(2131886535));
                }
                return;
            }
            // Kind 11: stops and clears the pending holder, resets submitting and dialogShowCount,
            // then calls the batch task's run method directly on this thread before showing a
            // toast.
            case 11: {
                ExpenseEntryFragment _this = (ExpenseEntryFragment) t;
                BatchSyncTask _batch = (BatchSyncTask) p;
                // The holder is stopped and its field nulled before the batch runs, so nothing the
                // batch does can see the old holder.
                HttpServeHandler _holder = _this.pendingDialogHolder;
                if (_holder != null) {
                    _holder.stop();
                    _this.pendingDialogHolder = null;
                }
                _this.submitting = false;
                _this.dialogShowCount = 0;
                _batch.run();
                ToastUtil.showMessage(_this.requireContext(), _this.getString(2131886511));
                return;
            }
            // Kind 12: opens an input dialog for an output code, but only when the fragment sits
            // inside DateBarcodeManageActivity.
            case 12: {
                MultiTypeAdapter _factory = (MultiTypeAdapter) t;
                String _outputCode = (String) p;
                PrintJobListFragment _fragment = (PrintJobListFragment) _factory.owner;
                FragmentActivity _activity = _fragment.getActivity();
                MultiTypeHolder _holder;
                // Any other host activity, or a fragment with no activity, leaves the holder null.
                // That skips the dialog below without an error.
                if (_activity instanceof DateBarcodeManageActivity)
                    _holder = ((DateBarcodeManageActivity) _activity).backPressedCallback;
                else
                    _holder = null;
                FragmentActivity _activity2 = _fragment.getActivity();
                if (_holder != null && _activity2 != null) {
                    // The input dialog's result is handled by a ReportBinder holding the fragment,
                    // its activity, the holder and the output code.
                    ViewFactory.showInputDialog(_activity2, _fragment.getString(2131887021), _fragment.getString(2131887020), null, false, null,
                            new ReportBinder(_fragment, _activity2, _holder, _outputCode));
                }
                return;
            }
            // Kind 13: adds the chosen product to the fragment's scanned items, clears the inputs,
            // then dismisses the picking dialog, in that order.
            case 13: {
                MemberListAdapter _adapter = (MemberListAdapter) t;
                ProductInfo _productInfo = (ProductInfo) p;
                DialogResult _host = (DialogResult) _adapter.host;
                ExpenseEntryFragment _this = _host.fragment;
                Dialog _dialog = _host.dialog;
                _this.addScannedItem(_productInfo);
                _this.clearInputs();
                _dialog.dismiss();
                return;
            }
            // Kind 14: runs the quick action whose id sits at the clicked position in the owner's
            // item list.
            case 14: {
                FabOwner _own = (FabOwner) t;
                int _idx = ((FabTarget) p).getPosition();
                // A position of -1 means the clicked holder has no valid index, so the click is
                // ignored before the list is read.
                if (_idx == -1)
                    return;
                HotspotCallback _hotspot = _own.callback;
                String _id = ((ItemEntry) _own.items.get(_idx)).id;
                QuickActionsFragment _this = (QuickActionsFragment) _hotspot.fragment;
                // Each known id starts a screen or opens a dialog. An unknown id does nothing.
                switch (_id) {
                    case "export":
                        _this.startActivity(new Intent(_this.getActivity(), DataBackupActivity.class));
                        return;
                    case "batch_delete":
                        _this.startActivity(new Intent(_this.getActivity(), BatchOperationActivity.class));
                        return;
                    // Builds a dialog with two selectable rows. The shared selected array starts
                    // from pendingCount, so a value other than 0 or 1 leaves both rows unchecked.
                    case "update_products": {
                        if (_this.getContext() == null)
                            return;
                        String[] _titles = {_this.getString(2131887502), _this.getString(2131887500)};
                        String[] _subs = {_this.getString(2131887503), _this.getString(2131887501)};
                        int[] _selected = {_this.pendingCount};
                        float _density = _this.getResources().getDisplayMetrics().density;
                        LinearLayout _container = new LinearLayout(_this.getContext());
                        _container.setOrientation(LinearLayout.VERTICAL);
                        int _pad = (int) (12.0f * _density);
                        _container.setPadding(_pad, (int) (4.0f * _density), _pad, 0);
                        LinearLayout[] _rows = new LinearLayout[2];
                        RadioButton[] _rbs = new RadioButton[2];
                        // Each row is inflated from the same layout and tinted by whether it is
                        // selected. Every row after the first gets an 8 dp top margin. The
                        // listener receives the rows and radio buttons arrays, which are fully
                        // filled before the dialog can be clicked.
                        for (int _i = 0; _i < 2; _i++) {
                            LinearLayout _row = (LinearLayout) _this.getLayoutInflater().inflate(2131493156, _container, false);
                            TextView _title = (TextView) _row.findViewById(2131297324);
                            TextView _sub = (TextView) _row.findViewById(2131297319);
                            RadioButton _rb = (RadioButton) _row.findViewById(2131297322);
                            _title.setText(_titles[_i]);
                            _sub.setText(_subs[_i]);
                            _rb.setChecked(_i == _selected[0]);
                            _row.setBackgroundResource(_i == _selected[0] ? 2131231301 : 2131231302);
                            _row.setOnClickListener(new RadioOptionListener(_selected, _i, _rows, _rbs));
                            if (_i > 0) {
                                LinearLayout.LayoutParams _lp = new LinearLayout.LayoutParams(-1, -2);
                                _lp.topMargin = (int) (8.0f * _density);
                                _row.setLayoutParams(_lp);
                            }
                            _rows[_i] = _row;
                            _rbs[_i] = _rb;
                            _container.addView(_row);
                        }
                        AlertBuilder _dialogBuilder = new AlertBuilder(_this.getContext());
                        AlertParams _p = (AlertParams) _dialogBuilder.params;
                        _p.title = _this.getString(2131887509);
                        _p.message = _this.getString(2131887507);
                        _dialogBuilder.setView(_container);
                        // The positive button passes the selected array itself to
                        // ClickActionListener kind 3, so it reads the row chosen last. The
                        // negative button only closes the dialog.
                        _dialogBuilder.setPositiveButton(_this.getString(2131887508), new ClickActionListener(_this, _selected, (byte) 3));
                        _dialogBuilder.setNegativeButton(_this.getString(2131887124), null);
                        _dialogBuilder.show();
                        return;
                    }
                    // Only a MainActivity host reacts to "scan", through revealContent. Any other
                    // host leaves the click without effect.
                    case "scan":
                        if (_this.getActivity() instanceof MainActivity)
                            ((MainActivity) _this.getActivity()).revealContent();
                        return;
                    // Opens an activity by its fully qualified class name, which lets it start a
                    // screen that this code does not reference as a class.
                    case "check_entry": {
                        Intent _intent = new Intent();
                        _intent.setClassName(_this.requireContext(), "cn.ixmetec.hxhcheck.SplashScreenActivity");
                        _this.startActivity(_intent);
                        return;
                    }
                    default:
                        return;
                }
            }
            // Kind 15: shows a detail dialog for one voucher entry and starts loading its balance.
            // Nothing happens when the adapter has no TaskCallback source.
            case 15: {
                MixedListAdapter _this = (MixedListAdapter) t;
                ContactEntity _entry = (ContactEntity) p;
                TaskCallback _callback = (TaskCallback) _this.source;
                if (_callback != null) {
                    ExpenseEntryFragment _fragment = _callback.owner;
                    View _dialogView = _fragment.getLayoutInflater().inflate(2131492938, null);
                    TextView _tvVoucherNo = (TextView) _dialogView.findViewById(2131296744);
                    TextView _tvStatus = (TextView) _dialogView.findViewById(2131296746);
                    TextView _tvDetail = (TextView) _dialogView.findViewById(2131296742);
                    TextView _tvBalance = (TextView) _dialogView.findViewById(2131296745);
                    TextView _tvRemark = (TextView) _dialogView.findViewById(2131296743);
                    TextView _tvMessage = (TextView) _dialogView.findViewById(2131296741);
                    MaterialButton _btnVoid = (MaterialButton) _dialogView.findViewById(2131296600);
                    MaterialButton _btnReverse = (MaterialButton) _dialogView.findViewById(2131296579);
                    _tvVoucherNo.setText(_entry.orderNo);
                    // The detail line joins payment method, creation time and the amount,
                    // formatted with MONEY_FORMAT, using middle-dot separators. It then appends
                    // the item count and total quantity through a format resource.
                    String _detailText = _entry.paymentMethod + " \u00b7 " + _entry.createdAt + " \u00b7 \uffe5"
                            + ExpenseEntryFragment.MONEY_FORMAT.format(_entry.totalAmount)
                            + _fragment.getString(2131886419, Integer.valueOf(_entry.itemCount), Integer.valueOf(_entry.totalQuantity));
                    _tvDetail.setText(_detailText);
                    // An empty or null note shows a fixed placeholder resource. Otherwise the note
                    // is inserted into a format resource.
                    _tvRemark.setText(TextUtils.isEmpty(_entry.note) ? _fragment.getString(2131886450) : _fragment.getString(2131886449, _entry.note));
                    String _status = _entry.status;
                    int _statusColor;
                    String _statusLabel;
                    // VOIDED and REVERSED each get their own colour and label. Every other status,
                    // including null or empty, gets the third pair.
                    if ("VOIDED".equals(_status)) {
                        _statusColor = _fragment.requireContext().getColor(2131099749);
                        _statusLabel = _fragment.getString(2131886523);
                    } else if ("REVERSED".equals(_status)) {
                        _statusColor = _fragment.requireContext().getColor(2131099811);
                        _statusLabel = _fragment.getString(2131886522);
                    } else {
                        _statusColor = _fragment.requireContext().getColor(2131099788);
                        _statusLabel = _fragment.getString(2131886765);
                    }
                    _tvStatus.setText(_statusLabel);
                    _tvStatus.setBackgroundTintList(ColorStateList.valueOf(_statusColor));
                    AlertDialog _dialog = new AlertDialog.Builder(_fragment.requireContext(), 2131953223).setTitle(_fragment.getString(2131886456))
                            .setView(_dialogView).setPositiveButton(_fragment.getString(2131886636), null).create();
                    // Void and reverse are offered only for entries still in normal state
                    boolean _isNormal = "NORMAL".equals(_entry.status) || TextUtils.isEmpty(_entry.status);
                    // 0 and 8 are View.VISIBLE and View.GONE, so both action buttons appear only
                    // for normal entries.
                    int _visibility = _isNormal ? 0 : 8;
                    _btnVoid.setVisibility(_visibility);
                    _btnReverse.setVisibility(_visibility);
                    if (_isNormal) {
                        // Both buttons receive the same fragment, entry and dialog. Kind 0 or 1
                        // decides which action runs.
                        _btnVoid.setOnClickListener(new VoidActionListener(_fragment, _entry, _dialog, (byte) 0));
                        _btnReverse.setOnClickListener(new VoidActionListener(_fragment, _entry, _dialog, (byte) 1));
                    }
                    // The dialog is shown before the balance work starts, so the two text views
                    // exist on screen when the loaders write into them.
                    _dialog.show();
                    SwitchingDelegate _syncBinder = new SwitchingDelegate(_fragment, _entry, (byte) 1);
                    ReportBinder _loadBinder = new ReportBinder(_fragment, _tvBalance, _entry, _tvMessage, (byte) 2);
                    TaggedTask _loadTask = new TaggedTask(_fragment, _tvBalance, _tvMessage, (byte) 14);
                    // AsyncTasks.run receives a SwitchingDelegate and a ReportBinder bound to the
                    // entry, plus a TaggedTask bound to the balance and message views.
                    AsyncTasks.run(_syncBinder, _loadBinder, _loadTask);
                }
                return;
            }
            // Kind 16: deletes one expiry rule by id and refreshes the settings list. Nothing
            // happens when no callback holder is set.
            case 16: {
                SettingsController _this = (SettingsController) t;
                ExpiryRule _rule = (ExpiryRule) p;
                AnimationHolder _holder = (AnimationHolder) _this.owner.callback;
                if (_holder != null) {
                    String _id = _rule.id;
                    SettingsActivity _thisActivity = (SettingsActivity) _holder.activity;
                    // The full rule list is loaded, every rule matching the id is removed, and the
                    // result is saved back before the list is redrawn, so the screen shows the
                    // stored state.
                    ArrayList _list = DateParser2.loadRules(_thisActivity);
                    _list.removeIf(new RemovePredicate(_id, (byte) 15));
                    DateParser2.saveRules(_thisActivity, _list);
                    _thisActivity.refreshRecordList();
                    ToastUtil.show(_thisActivity, _thisActivity.getString(2131888054));
                }
                return;
            }
            // Kind 17: runs the wrapped action with the clicked view first, then dismisses the
            // snackbar.
            case 17: {
                Snackbar _bar = (Snackbar) t;
                ((ClickActionListener2) p).onClick(view);
                _bar.dismiss();
                return;
            }
            // Kind 18: opens the date picker seeded with the field's trimmed text. The picked
            // value is sent to a SwitchingDelegate2 of kind 17 bound to the same EditText.
            case 18: {
                FragmentActivity _this = (FragmentActivity) t;
                EditText _et = (EditText) p;
                ViewFactory.showDatePicker(_this, CommonUtils.getTrimmedText(_et), new SwitchingDelegate2(_et, (byte) 17));
                return;
            }
            // Kind 19: hands the clicked event map to the adapter's owner, cast to EventFragment,
            // for its detail view.
            case 19: {
                MultiTypeAdapter _this = (MultiTypeAdapter) t;
                Map _item = (Map) p;
                ((EventFragment) _this.owner).showEventDetail(_item);
                return;
            }
            // Kind 20: passes the payload unchanged to renderResult.
            case 20: {
                TeamLegacyWatchActivity _this = (TeamLegacyWatchActivity) t;
                _this.renderResult(p);
                return;
            }
            // Kind 21: team version of kind 9. It sets the day input, then checks the first five
            // chips whose option equals the value and unchecks the rest.
            case 21: {
                TeamNotificationSettingsActivity _this = (TeamNotificationSettingsActivity) t;
                String _d = (String) p;
                _this.expiryDaysInput.setText(_d);
                int _selectedPref = 0;
                while (_selectedPref < 5) {
                    _this.expiryDayChips[_selectedPref].setChecked(TeamNotificationSettingsActivity.expiryDayOptions[_selectedPref].equals(_d));
                    _selectedPref = _selectedPref + 1;
                }
                return;
            }
            // Kind 22: passes the picked hour and minute to updateReminderTime.
            case 22: {
                TeamNotificationSettingsActivity _this = (TeamNotificationSettingsActivity) t;
                MaterialTimePicker _picker = (MaterialTimePicker) p;
                _this.updateReminderTime(_picker.getHour(), _picker.getMinute());
                return;
            }
            // Kind 23: formats a shareable text from the record's bytes and activity fields, using
            // the current time, and copies it to the clipboard. A record with null data is
            // ignored.
            case 23: {
                ShareHolder _this = (ShareHolder) t;
                ShareRecord _record = (ShareRecord) p;
                Context _context = _this.context;
                byte[] _batchData = _record.data;
                if (_batchData != null) {
                    ActivityEntity _activity = _record.activity;
                    String _text = ShareTextFormatter.format(_batchData, _activity.activityId, _activity.activityName, _activity.resultText, System.currentTimeMillis());
                    // An empty formatted text shows an error toast and copies nothing.
                    if (_text.isEmpty()) {
                        ToastManager.getInstance().showError(_context, _context.getString(2131888821));
                    } else {
                        ClipboardManager _clipboard = (ClipboardManager) _context.getSystemService("clipboard");
                        if (_clipboard != null) {
                            _clipboard.setPrimaryClip(ClipData.newPlainText(_context.getString(2131888819), _text));
                        }
                        // The success toast is shown even when the clipboard service is missing.
                        // The copied text is passed as its format argument.
                        ToastManager.getInstance().showSuccess(_context, _context.getString(2131888820, _text));
                    }
                }
                return;
            }
            // Every kind above 23 or below 0 lands here. It dismisses the dialog first, then
            // launches the scanner.
            default: {
                WebLoginScannerActivity _this = (WebLoginScannerActivity) t;
                AlertDialog2 _toVerify = (AlertDialog2) p;
                _toVerify.dismiss();
                _this.launchScanner();
                return;
            }
        }
    }
}
