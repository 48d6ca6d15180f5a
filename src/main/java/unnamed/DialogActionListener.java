/*
 * Handles clicks from the buttons of an inventory form and from a split-payment dialog, and
 * chooses the work by how the listener was built and by its action byte. A listener built with a
 * fragment only adds a payment row. A listener built with the activity runs one of several
 * branches: save the form through a background write, open a production or expiration date picker
 * in the style stored in preferences, start a barcode scan, open a calculator seeded with the
 * price, or show an import-method chooser. The save branch relies on the activity's importing
 * flag, and the date branches on its pending flag, to refuse overlapping work.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import cn.ixmetec.hxhapp.MainActivity;
import cn.ixmetec.hxhapp.R;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * One instance serves one button, and the constructor used sets which fields are filled. onClick
 * reads only the fragment field to pick the mode, and reads the action byte only in activity mode.
 */
public final class DialogActionListener implements View.OnClickListener {

    /**
     * Picks the switch branch in onClick when the activity constructor was used: 0 scans, 1 picks
     * the production date, 2 saves, 3 picks the expiration date, 4 opens the calculator, and any
     * other value shows the import chooser. In fragment mode it is stored but never read.
     */
    public final byte action;

    /**
     * Exactly one side is set: activity is non-null only in activity mode, and fragment and dialog
     * are non-null only in fragment mode.
     */
    public final MainActivity activity;
    public final ExpenseEntryFragment fragment;
    public final AlertDialog dialog;

    /**
     * Leaves fragment and dialog null so that onClick skips the payment-row path and switches on
     * the action byte.
     */
    public DialogActionListener(MainActivity activity, byte action) {
        this.action = action;
        this.activity = activity;
        this.fragment = null;
        this.dialog = null;
    }

    /**
     * The split-payment dialog's "more" button: it offers the single payment methods and adds a row
     * for the one picked.
     */
    public DialogActionListener(ExpenseEntryFragment fragment, AlertDialog dialog, byte action) {
        this.action = action;
        // activity stays null here, which means every click goes to addPaymentRow and the switch
        // on action is never reached.
        this.activity = null;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View paramView) {
        // The fragment test comes before the switch, so in this mode the action byte has no
        // effect.
        if (this.fragment != null) {
            addPaymentRow();
            return;
        }
        byte b = this.action;
        MainActivity mainActivity = this.activity;
        switch (b) {
            // Save: reads every form field, validates it, builds an InventoryItem and hands the
            // write to a background thread.
            case 2: {
                Pattern pattern1 = MainActivity.quantityPattern;
                // The scroll to the form card happens before the busy check, so it runs even when
                // the click is then refused.
                mainActivity.scrollToView(R.id.formCard);
                // Gives the button a press effect, shrinking it to 96% over 80 ms and then running
                // a FocusRunnable in mode 4. Any running animation is cancelled first so that fast
                // repeated taps do not stack. No animation plays while a write is in progress.
                if (!mainActivity.importing && paramView != null) {
                    paramView.animate().cancel();
                    paramView.animate().scaleX(0.96F).scaleY(0.96F)
                            .setDuration(80L).setInterpolator(new AccelerateInterpolator())
                            .withEndAction(new FocusRunnable(paramView, (byte) 4)).start();
                }
                // While a write is already running, the click only shows the wait message and
                // saves nothing.
                if (mainActivity.importing) {
                    mainActivity.showMessageIfAny("当前商品记录正在写入，请稍候");
                    return;
                }
                Spinner spinner = (Spinner) mainActivity.findViewById(R.id.areaSpinner);
                FormInput formInput = new FormInput(0);
                formInput.barcode = CommonUtils.getTrimmedText(mainActivity.barcodeInput);
                formInput.batchName = CommonUtils.getTrimmedText(mainActivity.batchNameInput);
                formInput.productionDate = CommonUtils.getTrimmedText(mainActivity.productionDateInput);
                formInput.shelfLife = CommonUtils.getTrimmedText(mainActivity.shelfLifeInput);
                formInput.expirationDate = CommonUtils.getTrimmedText(mainActivity.expirationDateInput);
                formInput.quantity = CommonUtils.getTrimmedText(mainActivity.quantityInput);
                formInput.price = CommonUtils.getTrimmedText(mainActivity.priceInput);
                // Uses an empty string when the spinner is absent or has nothing selected, so
                // spinnerValue is never null.
                formInput.spinnerValue = spinner != null && spinner.getSelectedItem() != null ? spinner.getSelectedItem().toString() : "";
                formInput.category = mainActivity.defaultCategory;
                int i2 = mainActivity.shelfLifeUnitGroup.getCheckedRadioButtonId();
                // Maps the checked radio id to a unit word. The month id gives 个月 and the year id
                // gives 年. Any other id, including -1 when nothing is checked, falls back to 天, so
                // the unit is never empty.
                formInput.shelfLifeUnit = i2 == R.id.unitMonth ? "个月" : (i2 == R.id.unitYear ? "年" : "天");
                EditText editText = mainActivity.notesInput;
                // The notes field may be missing from the layout, and then the note is an empty
                // string.
                formInput.note = editText != null ? CommonUtils.getTrimmedText(editText) : "";

                // Validation runs before any state changes. On failure the error is shown next to
                // the spinner and importing stays false, so the user can fix the field and press
                // again.
                RequestInfo2 requestInfo2 = CartUtils.validateForm(formInput);
                if (!requestInfo2.valid) {
                    mainActivity.showValidationError(requestInfo2, spinner);
                    return;
                }
                // From this point the importing guard above refuses further saves. Nothing in this
                // method sets the flag back to false.
                mainActivity.setImporting(true);
                String displayName = MainActivity.trimOrEmpty((String) formInput.batchName);
                // The status text names the batch when one was typed: batch name 牛奶 gives 正在写入：牛奶.
                // An empty name gives the generic message.
                String str = TextUtils.isEmpty(displayName) ? "正在写入商品记录" : CommonUtils.concat("正在写入：", displayName);
                mainActivity.showMessageIfAny(str);
                // One callback object is shared by the failure post below and the background task,
                // so either path reports through the same spinner and form.
                SaveCallback saveCallback = new SaveCallback(mainActivity, spinner, formInput);
                // This result supplies the dates stored below. On failure, the callback runs
                // through an ActionRunner (mode 4) posted to the main thread instead of being
                // called directly.
                RequestInfo2 requestInfo22 = CartUtils.validateForm(formInput);
                if (!requestInfo22.valid) {
                    BackgroundExecutor executor2 = BackgroundExecutor.getInstance();
                    executor2.postToMain(new ActionRunner(saveCallback, requestInfo22, (byte) 4));
                    return;
                }
                // The saved item takes the dates from the validation result, not the raw text
                // typed in the date fields.
                formInput.productionDate = requestInfo22.productionDate;
                formInput.expirationDate = requestInfo22.expirationDate;
                // The category comes from the activity's defaultCategory and may be empty, so 其他
                // is used as the fallback. The unit fallback to 天 matches the mapping above.
                if (TextUtils.isEmpty((String) formInput.category)) {
                    formInput.category = "其他";
                }
                if (TextUtils.isEmpty((String) formInput.shelfLifeUnit)) {
                    formInput.shelfLifeUnit = "天";
                }
                // Only the batch name, quantity and note pass through the sensitive-word mask.
                // Barcode, dates, shelf life, price, area and category are stored as entered.
                formInput.batchName = SensitiveWordFilter.maskSensitiveWords((String) formInput.batchName);
                formInput.quantity = SensitiveWordFilter.maskSensitiveWords((String) formInput.quantity);
                formInput.note = SensitiveWordFilter.maskSensitiveWords((String) formInput.note);
                // Arguments are positional strings, so their order must match the InventoryItem
                // constructor exactly: barcode, batch, production date, shelf life, unit,
                // expiration date, quantity, price, spinner value, category.
                InventoryItem inventoryItem = new InventoryItem((String) formInput.barcode,
                        (String) formInput.batchName, (String) formInput.productionDate, (String) formInput.shelfLife,
                        (String) formInput.shelfLifeUnit, (String) formInput.expirationDate, (String) formInput.quantity,
                        (String) formInput.price, (String) formInput.spinnerValue, (String) formInput.category);
                inventoryItem.setNote((String) formInput.note);
                // Reads the team id from the default preferences. An empty or missing id leaves
                // the item's team id as the constructor set it.
                String str2 = PreferenceHelper.getDefaultSharedPreferences(mainActivity).getString("current_team_id", "");
                if (!TextUtils.isEmpty(str2)) {
                    inventoryItem.setTeamId(str2);
                }
                // The save time uses the device's default locale and local time, to the second, in
                // the form year-month-day hour:minute:second.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                        Locale.getDefault());
                String str3 = simpleDateFormat.format(new Date());
                inventoryItem.setSaveTime(str3);
                // The write runs on the shared background executor in mode 2, and onClick returns
                // at once without waiting for the result.
                BackgroundExecutor executor1 = BackgroundExecutor.getInstance();
                executor1.execute(
                        new BackgroundTask2(mainActivity, inventoryItem, formInput, requestInfo22, saveCallback, (byte) 2));
                return;
            }

            // Production date: opens one of three picker styles, chosen by the date_picker_style
            // preference.
            case 1: {
                Pattern pattern = MainActivity.quantityPattern;
                // If pending is already true, the click does nothing, so a second tap cannot open
                // another picker over the first. The flag is set before any dialog is built.
                if (!mainActivity.pending) {
                    mainActivity.pending = true;
                    SharedPreferences sharedPreferences = mainActivity
                            .getSharedPreferences(mainActivity.getPackageName() + "_preferences", 0);
                    // Reads the same file as the app's default preferences (package name plus
                    // _preferences, mode 0 being private). An unset value means combination.
                    String str1 = sharedPreferences.getString("date_picker_style", "combination");
                    if (str1.equals("spinner")) {
                        Locale locale1 = Locale.CHINA;
                        Calendar calendar1 = MainActivity.parseDateOrToday(mainActivity.productionDateInput, false);
                        // Calendar fields 1, 2 and 5 are YEAR, MONTH (zero-based) and
                        // DAY_OF_MONTH. DatePickerDialog also expects a zero-based month, so no
                        // conversion is needed.
                        int i2 = calendar1.get(1);
                        int i1 = calendar1.get(2);
                        int i = calendar1.get(5);
                        DatePickerListener2 datePickerListener2 = new DatePickerListener2(mainActivity, (byte) 0);
                        DatePickerDialog datePickerDialog8 = new DatePickerDialog(mainActivity, 3, datePickerListener2, i2, i1, i);
                        // Hiding the calendar view and showing the spinners forces the wheel
                        // layout whatever the theme's default is.
                        datePickerDialog8.getDatePicker().setCalendarViewShown(false);
                        datePickerDialog8.getDatePicker().setSpinnersShown(true);
                        // The upper limit is the current moment, which keeps a production date
                        // from being in the future, as the combination dialog's text also states.
                        datePickerDialog8.getDatePicker().setMaxDate(System.currentTimeMillis());
                        datePickerDialog8.setOnDismissListener(new DialogDismissListener(mainActivity, (byte) 0));
                        mainActivity.styleDatePickerDialog(datePickerDialog8, false);
                        datePickerDialog8.show();
                        return;
                    }
                    if (str1.equals("calendar")) {
                        Locale locale1 = Locale.CHINA;
                        Calendar calendar1 = MainActivity.parseDateOrToday(mainActivity.productionDateInput, false);
                        int i1 = calendar1.get(1);
                        int i = calendar1.get(2);
                        int i2 = calendar1.get(5);
                        DatePickerListener2 datePickerListener2 = new DatePickerListener2(mainActivity, (byte) 1);
                        DatePickerDialog datePickerDialog7 = new DatePickerDialog(mainActivity, datePickerListener2, i1, i, i2);
                        datePickerDialog7.getDatePicker().setMaxDate(System.currentTimeMillis());
                        datePickerDialog7.setOnDismissListener(new DialogDismissListener(mainActivity, (byte) 1));
                        mainActivity.styleDatePickerDialog(datePickerDialog7, false);
                        datePickerDialog7.show();
                        return;
                    }
                    // Combination style: a custom dialog with a strip of year tabs, a month grid
                    // and a day grid, all sharing one selected date.
                    if (str1.equals("combination")) {
                        mainActivity.pending = true;
                        Locale locale1 = Locale.CHINA;
                        Calendar calendar2 = Calendar.getInstance(locale1);
                        // One-element arrays act as mutable cells. The year, month and day click
                        // listeners and the confirm handler all hold the same arrays, so a tap in
                        // one grid is seen by the others and by the confirm button.
                        final int[] days = new int[1];
                        final int[] months = new int[1];
                        final int[] years = new int[1];
                        Calendar calendar1 = MainActivity.parseDateOrToday(mainActivity.productionDateInput, false);
                        years[0] = calendar1.get(1);
                        // The month is stored one-based here. For example, Calendar's 2 (March)
                        // becomes 3, which matches the 1 to 12 numbers the month cells are built
                        // and compared with below.
                        months[0] = calendar1.get(2) + 1;
                        days[0] = calendar1.get(5);
                        View layout2 = mainActivity.getLayoutInflater().inflate(2131492970, null);
                        View dot_a = layout2.findViewById(R.id.dot_a);
                        View dot_b = layout2.findViewById(R.id.dot_b);
                        TextView titleText1 = (TextView) layout2.findViewById(R.id.dialogTitle);
                        TextView bodyText5 = (TextView) layout2.findViewById(R.id.bodyText);
                        TextView tipText2 = (TextView) layout2.findViewById(R.id.tipText);
                        TextView badgeText = (TextView) layout2.findViewById(R.id.badgeText);
                        mainActivity.showTip(dot_a, dot_b);
                        dot_a.setBackgroundResource(2131231005);
                        dot_b.setBackgroundResource(2131231007);
                        titleText1.setText("生产日期");
                        titleText1.setTextColor(mainActivity.getColor(2131099851));
                        bodyText5.setText("商品实际生产或包装的日期，不得晚于今天");
                        tipText2.setText("生产");
                        tipText2.setBackgroundResource(2131230999);

                        badgeText.setText("生产日期不能晚于今天");

                        int badgeColor2 = mainActivity.getColor(2131099851);
                        badgeText.setTextColor(badgeColor2);
                        TextView cellText12 = (TextView) layout2.findViewById(R.id.selectedDate);
                        MainActivity.showSelectedDate(cellText12, years[0], months[0], days[0]);

                        cellText12.setTextColor(mainActivity.getColor(2131099851));

                        // The stepper bound to this layout replaces any earlier one on the
                        // activity, so it always belongs to the most recently opened dialog.
                        mainActivity.dateStepper = MainActivity.bindDateStepper(layout2);
                        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity, 2131951938);
                        builder.setView(layout2);
                        final LinearLayout linearLayout2 =
                                (LinearLayout) layout2.findViewById(R.id.yearTab);
                        final GridLayout monthGrid1 = (GridLayout) layout2.findViewById(R.id.scrollView);
                        final GridLayout calendarGrid1 = (GridLayout) layout2.findViewById(R.id.calendarGrid);
                        int i2 = mainActivity.getColor(2131100818);
                        int i1 = mainActivity.getColor(2131099854);
                        int i = mainActivity.getColor(2131100866);
                        // The year tabs run from the current year down to 2000 inclusive, newest
                        // first. If the current year is Y, there are Y−1999 tabs.
                        int i3 = calendar2.get(1);
                        for (int i4 = i3; i4 >= 2000; i4--) {
                            TextView textView = new TextView(mainActivity);
                            textView.setText(String.format(locale1, "%d年", Integer.valueOf(i4)));
                            textView.setPadding(mainActivity.dpToPx(14), mainActivity.dpToPx(10),
                                    mainActivity.dpToPx(14), mainActivity.dpToPx(10));
                            textView.setBackgroundResource(2131231003);
                            // Gravity 17 is CENTER. Text size unit 2 is scaled pixels, and -2 is
                            // WRAP_CONTENT. The horizontal margins of 8 are raw pixels, while
                            // padding and minimum height go through dpToPx.
                            textView.setGravity(17);
                            textView.setMinHeight(mainActivity.dpToPx(48));
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
                            layoutParams.setMargins(8, 0, 8, 0);
                            textView.setTextSize(2, 18.0F);
                            textView.setTextColor(i);
                            textView.setLayoutParams(layoutParams);
                            // Only the tab for the preselected year is highlighted. A parsed year
                            // before 2000 or after the current year leaves no tab highlighted.
                            if (i4 == years[0]) {
                                textView.setBackgroundResource(2131231002);
                                textView.setTextColor(mainActivity.getColor(2131100820));
                            }
                            // Each tab gets the shared date cells, both grids, the date label and
                            // the three colours, so that a year tap can restyle the tabs and
                            // rebuild the month and day views.
                            textView.setOnClickListener(new YearCellClickListener(mainActivity, linearLayout2, i, textView,
                                    years, i4, calendar2, months, monthGrid1,
                                    calendarGrid1, days, cellText12, i2, i1));
                            linearLayout2.addView((View) textView);
                        }

                        int i5 = mainActivity.getResources().getDisplayMetrics().widthPixels;
                        // Large font scales (above 1.15) get 3 columns, so the 12 months take 4
                        // rows. Otherwise 4 columns give 3 rows.
                        monthGrid1.setColumnCount((mainActivity.getResources().getConfiguration()).fontScale > 1.15F ? 3 : 4);
                        for (int i4 = 1; i4 <= 12; i4++) {
                            TextView textView = new TextView(mainActivity);
                            textView.setText(String.format(locale1, "%02d月", Integer.valueOf(i4)));
                            // The tag holds the month number, so code can find a cell's month
                            // without parsing its text.
                            textView.setTag(Integer.valueOf(i4));
                            textView.setPadding(mainActivity.dpToPx(6), mainActivity.dpToPx(8),
                                    mainActivity.dpToPx(6), mainActivity.dpToPx(8));
                            textView.setBackgroundResource(2131231003);
                            textView.setGravity(17);
                            textView.setMinHeight(mainActivity.dpToPx(48));
                            GridLayout.LayoutParams layoutParams1 = new GridLayout.LayoutParams();
                            // Width 0 together with a column spec of weight 1 (start
                            // Integer.MIN_VALUE is GridLayout.UNDEFINED) makes every month cell
                            // share its row's width equally.
                            layoutParams1.width = 0;
                            layoutParams1.height = -2;
                            layoutParams1.columnSpec = GridLayout.spec(Integer.MIN_VALUE, 1.0F);
                            layoutParams1.setMargins(4, 4, 4, 4);
                            textView.setLayoutParams(layoutParams1);
                            textView.setTextSize(2, 17.0F);
                            textView.setTextColor(i);
                            if (i4 == months[0]) {
                                textView.setBackgroundResource(2131231002);
                                textView.setTextColor(mainActivity.getColor(2131100820));
                            }
                            textView.setOnClickListener(new CalendarClickListener(mainActivity, months, i4,
                                    monthGrid1, years, calendar2, i,
                                    calendarGrid1, days, cellText12, i2, i1));
                            monthGrid1.addView((View) textView);
                        }

                        // Both grids must be filled before these calls. They style the month grid
                        // for the chosen year and then build the day cells for the preselected
                        // year and month.
                        mainActivity.updateCalendarDays(monthGrid1, years[0], months[0], calendar2, i);
                        mainActivity.buildCalendarGrid(calendarGrid1, years[0], months[0], days, cellText12);
                        // The handler gets the shared arrays themselves, not their current values,
                        // so it reads whatever year, month and day are selected at the moment of
                        // confirmation.
                        builder.setPositiveButton("确认生产日期", new DialogClickHandler3(mainActivity, years, months, days));
                        builder.setNegativeButton("取消", new CancelClickListener(mainActivity, (byte) 7));
                        AlertDialog alertDialog2 = builder.create();
                        DialogDismissListener dialogDismissListener2 = new DialogDismissListener(mainActivity, (byte) 5);
                        alertDialog2.setOnDismissListener(dialogDismissListener2);
                        alertDialog2.show();
                        // -1 and -2 are BUTTON_POSITIVE and BUTTON_NEGATIVE. AlertDialog creates
                        // its buttons only when it is shown, so the buttons are looked up after
                        // show() and checked for null.
                        TextView positive = (TextView) alertDialog2.getButton(-1);
                        TextView negative = (TextView) alertDialog2.getButton(-2);
                        if (positive != null) {
                            int i6 = mainActivity.getColor(2131099851);
                            positive.setTextColor(i6);
                        }
                        if (negative != null) {
                            int i6 = mainActivity.getColor(2131100867);
                            negative.setTextColor(i6);
                        }
                    }
                }
                return;
            }
            // Scan: hands off straight to the activity's barcode scanner, with no guard flag.
            case 0: {
                Pattern pattern2 = MainActivity.quantityPattern;

                mainActivity.startBarcodeScan();
                return;
            }

            // Expiration date: the same three styles as the production date, but with a range that
            // reaches into the future and with the expiration field as the source.
            case 3: {
                Pattern pattern3 = MainActivity.quantityPattern;
                if (!mainActivity.pending) {
                    mainActivity.pending = true;
                    SharedPreferences sharedPreferences = mainActivity.getSharedPreferences(
                            mainActivity.getPackageName() + "_preferences", 0);
                    String str1 = sharedPreferences.getString("date_picker_style", "combination");
                    if (str1.equals("spinner")) {
                        Locale locale1 = Locale.CHINA;
                        Calendar calendar = MainActivity.parseDateOrToday(mainActivity.expirationDateInput, true);
                        int i1 = calendar.get(1);
                        int i2 = calendar.get(2);
                        int i = calendar.get(Calendar.DAY_OF_MONTH);
                        DatePickerListener2 datePickerListener2 = new DatePickerListener2(mainActivity, (byte) 2);
                        DatePickerDialog datePickerDialog8 = new DatePickerDialog(mainActivity, 3, datePickerListener2, i1, i2, i);
                        datePickerDialog8.getDatePicker().setCalendarViewShown(false);
                        datePickerDialog8.getDatePicker().setSpinnersShown(true);

                        // Limits the picker to 00:00:00.000 on January 1 two years back through
                        // 23:59:59 on December 31 thirty years ahead. With current year Y, that is
                        // Y−2 to Y+30. Month 0 is January, month 11 is December, and field 14 is
                        // MILLISECOND. The upper bound keeps the current milliseconds.
                        int i3 = Calendar.getInstance(locale1).get(1);
                        Calendar calendar2 = Calendar.getInstance(locale1);
                        calendar2.set(i3 - 2, 0, 1, 0, 0, 0);
                        calendar2.set(14, 0);
                        Calendar calendar3 = Calendar.getInstance(locale1);
                        calendar3.set(i3 + 30, 11, 31, 23, 59, 59);
                        datePickerDialog8.getDatePicker().setMinDate(calendar2.getTimeInMillis());
                        datePickerDialog8.getDatePicker().setMaxDate(calendar3.getTimeInMillis());
                        datePickerDialog8.setOnDismissListener(new DialogDismissListener(mainActivity, (byte) 2));
                        mainActivity.styleDatePickerDialog(datePickerDialog8, true);
                        datePickerDialog8.show();
                        return;
                    }
                    if (str1.equals("calendar")) {
                        Locale locale1 = Locale.CHINA;
                        Calendar calendar = MainActivity.parseDateOrToday(mainActivity.expirationDateInput, true);
                        int i = calendar.get(1);
                        int i1 = calendar.get(2);
                        int i2 = calendar.get(5);
                        DatePickerListener2 datePickerListener2 = new DatePickerListener2(mainActivity, (byte) 3);

                        DatePickerDialog datePickerDialog7 = new DatePickerDialog(mainActivity, datePickerListener2, i, i1, i2);

                        // The calendar style uses the same Y−2 to Y+30 window as the spinner
                        // style.
                        int i3 = Calendar.getInstance(locale1).get(1);
                        Calendar calendar2 = Calendar.getInstance(locale1);
                        calendar2.set(i3 - 2, 0, 1, 0, 0, 0);
                        calendar2.set(14, 0);
                        Calendar calendar3 = Calendar.getInstance(locale1);
                        calendar3.set(i3 + 30, 11, 31, 23, 59, 59);
                        datePickerDialog7.getDatePicker().setMinDate(calendar2.getTimeInMillis());
                        datePickerDialog7.getDatePicker().setMaxDate(calendar3.getTimeInMillis());
                        datePickerDialog7.setOnDismissListener(new DialogDismissListener(mainActivity, (byte) 3));

                        mainActivity.styleDatePickerDialog(datePickerDialog7, true);
                        datePickerDialog7.show();
                        return;
                    }
                    if (str1.equals("combination")) {
                        // As in the production dialog, the one-element arrays are shared by every
                        // year, month and day listener and by the confirm button's listener.
                        mainActivity.pending = true;
                        Locale locale1 = Locale.CHINA;
                        Calendar calendar2 = Calendar.getInstance(locale1);
                        final int[] days = new int[1];
                        final int[] months = new int[1];
                        final int[] years = new int[1];

                        Calendar calendar1 = MainActivity.parseDateOrToday(mainActivity.expirationDateInput, true);
                        years[0] = calendar1.get(1);
                        months[0] = calendar1.get(2) + 1;
                        days[0] = calendar1.get(5);
                        View layout2 = mainActivity.getLayoutInflater().inflate(2131492970, null);
                        View dot_a = layout2.findViewById(R.id.dot_a);
                        View dot_b = layout2.findViewById(R.id.dot_b);
                        TextView titleText2 = (TextView) layout2.findViewById(R.id.dialogTitle);
                        TextView bodyText6 = (TextView) layout2.findViewById(R.id.bodyText);
                        TextView tipText3 = (TextView) layout2.findViewById(R.id.tipText);
                        TextView badgeText = (TextView) layout2.findViewById(R.id.badgeText);

                        mainActivity.showTip(dot_a, dot_b);
                        dot_a.setBackgroundResource(2131231004);
                        dot_b.setBackgroundResource(2131231006);
                        titleText2.setText("到期日期");
                        titleText2.setTextColor(mainActivity.getColor(2131099848));
                        bodyText6.setText("商品保质期结束的日期，通常晚于生产日期");

                        tipText3.setText("到期");

                        tipText3.setBackgroundResource(2131230998);

                        badgeText.setText("到期日期必须晚于已填的生产日期");

                        int i2 = mainActivity.getColor(2131099848);
                        badgeText.setTextColor(i2);
                        TextView cellText12 = (TextView) layout2.findViewById(R.id.selectedDate);
                        MainActivity.showSelectedDate(cellText12, years[0], months[0], days[0]);
                        int i1 = mainActivity.getColor(2131099848);
                        cellText12.setTextColor(i1);

                        mainActivity.dateStepper = MainActivity.bindDateStepper(layout2);
                        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity, 2131951938);
                        builder.setView(layout2);
                        final LinearLayout linearLayout2 =
                                (LinearLayout) layout2.findViewById(R.id.yearTab);
                        final GridLayout monthGrid2 =
                                (GridLayout) layout2.findViewById(R.id.scrollView);
                        final GridLayout calendarGrid2 =
                                (GridLayout) layout2.findViewById(R.id.calendarGrid);
                        int i3 = mainActivity.getColor(2131100818);
                        int i4 = mainActivity.getColor(2131099854);
                        int i5 = mainActivity.getColor(2131100866);

                        // With current year Y, the three loops add Y+1 and Y+2, then Y, Y−1 and
                        // Y−2, then Y+3 through Y+30. That makes 33 tabs covering the same range
                        // the spinner and calendar styles allow, with the near future first.
                        int i6 = calendar2.get(1);
                        // Next two years first, then the current and two past years, then the years after those
                        for (int i7 = 1; i7 <= 2; i7++) {
                            int i9 = i6 + i7;
                            TextView textView = new TextView(mainActivity);
                            textView.setText(
                                    String.format(locale1, "%d年", Integer.valueOf(i9)));
                            textView.setPadding(mainActivity.dpToPx(14), mainActivity.dpToPx(10),
                                    mainActivity.dpToPx(14), mainActivity.dpToPx(10));
                            textView.setBackgroundResource(2131231003);
                            textView.setGravity(17);
                            textView.setMinHeight(mainActivity.dpToPx(48));
                            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-2, -2);
                            layoutParams2.setMargins(8, 0, 8, 0);
                            textView.setTextSize(2, 18.0F);
                            textView.setTextColor(i5);
                            textView.setLayoutParams(layoutParams2);
                            // Highlighting uses a different background resource from the
                            // production dialog, and only a preselected year inside Y−2 to Y+30
                            // gets a highlighted tab.
                            if (i9 == years[0]) {
                                textView.setBackgroundResource(2131231001);
                                textView.setTextColor(mainActivity.getColor(2131100820));
                            }

                            // The last byte tells the listener which of the three tab groups the
                            // tab came from: 0 for the near future, 1 for the current and past
                            // years, 2 for the far future.
                            YearRangeClickListener yearRangeClickListener = new YearRangeClickListener(mainActivity, linearLayout2,
                                    i5, textView, years, i9,
                                    calendarGrid2, months, days,
                                    cellText12, i3, i4, (byte) 0);

                            textView.setOnClickListener(yearRangeClickListener);
                            linearLayout2.addView((View) textView);
                        }
                        for (int i7 = i6; i7 >= i6 - 2; i7--) {
                            TextView textView = new TextView(mainActivity);
                            textView.setText(
                                    String.format(locale1, "%d年", Integer.valueOf(i7)));
                            textView.setPadding(mainActivity.dpToPx(14), mainActivity.dpToPx(10),
                                    mainActivity.dpToPx(14), mainActivity.dpToPx(10));
                            textView.setBackgroundResource(2131231003);
                            textView.setGravity(17);
                            textView.setMinHeight(mainActivity.dpToPx(48));
                            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-2, -2);
                            layoutParams2.setMargins(8, 0, 8, 0);
                            textView.setTextSize(2, 18.0F);
                            textView.setTextColor(i5);
                            textView.setLayoutParams(layoutParams2);
                            if (i7 == years[0]) {
                                textView.setBackgroundResource(2131231001);
                                textView.setTextColor(mainActivity.getColor(2131100820));
                            }

                            YearRangeClickListener yearRangeClickListener = new YearRangeClickListener(mainActivity, linearLayout2,
                                    i5, textView, years, i7,
                                    calendarGrid2, months, days,
                                    cellText12, i3, i4, (byte) 1);
                            textView.setOnClickListener(yearRangeClickListener);
                            linearLayout2.addView((View) textView);
                        }
                        for (int i10 = i6 + 3; i10 <= i6 + 30; i10++) {
                            TextView textView = new TextView(mainActivity);
                            textView.setText(
                                    String.format(locale1, "%d年", Integer.valueOf(i10)));
                            textView.setPadding(mainActivity.dpToPx(14), mainActivity.dpToPx(10),
                                    mainActivity.dpToPx(14), mainActivity.dpToPx(10));
                            textView.setBackgroundResource(2131231003);
                            textView.setGravity(17);
                            textView.setMinHeight(mainActivity.dpToPx(48));
                            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-2, -2);
                            layoutParams2.setMargins(8, 0, 8, 0);
                            textView.setTextSize(2, 18.0F);
                            textView.setTextColor(i5);
                            textView.setLayoutParams(layoutParams2);
                            if (i10 == years[0]) {
                                textView.setBackgroundResource(2131231001);
                                textView.setTextColor(mainActivity.getColor(2131100820));
                            }

                            YearRangeClickListener yearRangeClickListener = new YearRangeClickListener(mainActivity, linearLayout2,
                                    i5, textView, years, i10,
                                    calendarGrid2, months, days,
                                    cellText12, i3, i4, (byte) 2);
                            textView.setOnClickListener(yearRangeClickListener);
                            linearLayout2.addView((View) textView);
                        }

                        // Same rule as the production dialog: 3 columns when the font scale
                        // exceeds 1.15, otherwise 4.
                        int i11 = (mainActivity.getResources().getConfiguration()).fontScale > 1.15F ? 3 : 4;
                        monthGrid2.setColumnCount(i11);

                        for (int i12 = 1; i12 <= 12; i12++) {
                            TextView textView = new TextView(mainActivity);
                            textView.setText(
                                    String.format(locale1, "%02d月", Integer.valueOf(i12)));
                            textView.setPadding(mainActivity.dpToPx(6), mainActivity.dpToPx(8),
                                    mainActivity.dpToPx(6), mainActivity.dpToPx(8));
                            textView.setBackgroundResource(2131231003);
                            textView.setGravity(17);
                            textView.setMinHeight(mainActivity.dpToPx(48));
                            GridLayout.LayoutParams layoutParams2 = new GridLayout.LayoutParams();
                            layoutParams2.width = 0;
                            layoutParams2.height = -2;
                            layoutParams2.columnSpec = GridLayout.spec(Integer.MIN_VALUE, 1.0F);
                            layoutParams2.setMargins(4, 4, 4, 4);
                            textView.setLayoutParams(layoutParams2);
                            textView.setTextSize(2, 17.0F);
                            textView.setTextColor(i5);
                            if (i12 == months[0]) {
                                textView.setBackgroundResource(2131231001);
                                textView.setTextColor(mainActivity.getColor(2131100820));
                            }
                            // This uses a different CalendarClickListener constructor from the
                            // production dialog. It also passes the cell itself and the default
                            // text colour, so the listener can restyle the tapped cell.
                            textView.setOnClickListener(new CalendarClickListener(mainActivity, monthGrid2, i5,
                                    textView, months, i12,
                                    calendarGrid2, years, days, cellText12, i3, i4));

                            monthGrid2.addView((View) textView);

                        }

                        // Unlike the production dialog, the day grid here comes from
                        // buildPastCalendarGrid, and the month grid is not restyled through
                        // updateCalendarDays first.
                        mainActivity.buildPastCalendarGrid(calendarGrid2, years[0], months[0], days, cellText12);
                        // The positive button gets its own listener below so the dialog can stay open on invalid input
                        builder.setPositiveButton("确认到期日期", null);
                        builder.setNegativeButton("取消", new CancelClickListener(mainActivity, (byte) 6));

                        AlertDialog alertDialog1 = builder.create();
                        DialogDismissListener dialogDismissListener1 = new DialogDismissListener(mainActivity, (byte) 4);
                        alertDialog1.setOnDismissListener(dialogDismissListener1);
                        alertDialog1.show();
                        TextView positive = (TextView) alertDialog1.getButton(-1);
                        TextView negative = (TextView) alertDialog1.getButton(-2);
                        if (positive != null) {
                            int i13 = mainActivity.getColor(2131099848);
                            positive.setTextColor(i13);
                            // Setting the listener on the button view replaces AlertDialog's
                            // built-in handler, which would otherwise dismiss the dialog on every
                            // press. The listener is given the badge text and the dialog so that
                            // it can report a problem and close the dialog itself.
                            DialogClickListener7 in = new DialogClickListener7(mainActivity, years, months, days, badgeText, alertDialog1);
                            positive.setOnClickListener(in);
                        }
                        if (negative != null) {
                            int i13 = mainActivity.getColor(2131100867);
                            negative.setTextColor(i13);
                        }
                    }
                }

                return;
            }

            // Calculator: opens the calculator dialog seeded with the current price text.
            case 4: {
                Pattern pattern = MainActivity.quantityPattern;
                // The raw, untrimmed text is parsed. Empty text gives 0. Text such as "1.2.3"
                // throws NumberFormatException and also gives 0, while "12.50" gives 12.50.
                String str = mainActivity.priceInput.getText().toString();
                BigDecimal bigDecimal2;
                try {
                    bigDecimal2 = str.isEmpty() ? BigDecimal.ZERO : new BigDecimal(str);
                } catch (NumberFormatException e) {
                    bigDecimal2 = BigDecimal.ZERO;
                }
                // The activity keeps one calculator fragment. Its initial value is overwritten
                // before each show, so every open starts from the current price.
                CalcDialogFragment calcDialogFragment = mainActivity.settingsController;
                calcDialogFragment.settings.initialValue = bigDecimal2;
                calcDialogFragment.show(mainActivity.getSupportFragmentManager(), "calc_dialog");
                return;
            }
            // Any action byte not handled above shows the chooser between local import and network
            // import.
            default: {
                Pattern pattern = MainActivity.quantityPattern;
                AlertDialog.Builder builder2 = new AlertDialog.Builder(mainActivity, 2131951970);
                View layout2 = LayoutInflater.from(mainActivity).inflate(2131493007, null);
                TextView titleText8 = (TextView) layout2.findViewById(2131296918);
                titleText8.setText("📥 选择导入方式");
                LinearLayout linearLayout2 = (LinearLayout) layout2.findViewById(R.id.optionsLayout);
                String[][] options = {
                        {"📁", "从本地导入"},
                        {"🌐", "从网络导入"}
                };
                // The bound of 2 matches the two rows of options. The row index is passed to the
                // listener, so 0 means the local import and 1 the network import.
                for (int i2 = 0; i2 < 2; i2++) {
                    View view = LayoutInflater.from(mainActivity).inflate(R.layout.item_import_option, linearLayout2, false);

                    TextView iconText = (TextView) view.findViewById(R.id.iconText);
                    TextView labelText = (TextView) view.findViewById(R.id.labelText);
                    iconText.setText(options[i2][0]);
                    labelText.setText(options[i2][1]);
                    view.setOnClickListener(new ImportOptionClickListener(mainActivity, i2,
                            (byte) 1));
                    linearLayout2.addView(view);
                }
                builder2.setView(layout2);
                builder2.setNegativeButton("取消", new CancelClickListener(mainActivity, (byte) 4));
                // The dialog is kept on the activity's dialog field, replacing any earlier one,
                // and is prepared by DialogManager before it is shown.
                mainActivity.dialog = builder2.create();
                DialogManager.prepare(mainActivity.dialog);
                mainActivity.dialog.show();
                // The cancel button exists only after show(), so its colour is set here and only
                // when the lookup returns non-null.
                Button cancelBtn1 = mainActivity.dialog.getButton(-2);
                if (cancelBtn1 != null) {
                    int i2 = mainActivity.getColor(2131099681);
                    cancelBtn1.setTextColor(i2);
                }
                return;
            }
        }

    }



    /**
     * Opens a list of single payment methods. Each pick adds a zero-amount row to the split dialog
     * and then recalculates the totals.
     */
    private void addPaymentRow() {
        ExpenseEntryFragment owner = this.fragment;
        // Looks up the rows container and the cash total in the split dialog that was passed in,
        // so that dialog must already have its content view.
        LinearLayout rows = this.dialog.findViewById(R.id.rows_container);
        TextView cashTotal = this.dialog.findViewById(R.id.tv_cash_total);
        // The last method is the split payment itself, so it is not offered as a row.
        String[] methods = Arrays.copyOf(ExpenseEntryFragment.PAYMENT_METHODS, ExpenseEntryFragment.PAYMENT_METHODS.length - 1);
        new AlertDialog.Builder(owner.requireContext(), 2131953223)
                .setItems(methods, (picker, which) -> {
                    // The updater is created when the user picks a method, using the sum returned
                    // by sumAmounts() at that moment. It is passed to the new row and run once
                    // right after the row is added, so the totals include the 0.0 row straight
                    // away.
                    SumUpdater updater = new SumUpdater(owner, rows, cashTotal, owner.sumAmounts());
                    owner.addItemRow(rows, new ItemEntry(methods[which], 0.0), updater);
                    updater.run();
                })
                .show();
    }
}
