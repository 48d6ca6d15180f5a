/*
 * Shows total revenue, cash amount and order count for a date range, defaulting to today from
 * midnight to 23:59:59. onCreate fetches three DAOs, wires the date buttons and toolbar to
 * ShiftClickListener tags 1, 2 and 0, then refreshes labels and starts the first load. loadSummary
 * turns both calendars into timestamp strings and runs a TaggedTask in the background, whose two
 * callbacks receive the outcome.
 */
package cn.ixmetec.hxhcheck;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import unnamed.AsyncTasks;
import unnamed.BaseActivity;
import unnamed.CompositeHandler;
import unnamed.ContactListWriter;
import unnamed.ShiftClickListener;
import unnamed.ShiftSummaryCallback;
import unnamed.TaggedTask;
import unnamed.TokenStore;

public class RetailShiftSummaryActivity extends BaseActivity {

    /**
     * Two fixed decimals, so 12.5 is shown as 12.50; it is shared static state, and DecimalFormat
     * is not thread-safe.
     */
    public static final DecimalFormat MONEY_FORMAT = new DecimalFormat("0.00");

    public MaterialButton startDateButton;
    public MaterialButton endDateButton;
    public TextView rangeLabel;
    public TextView totalView;
    public TextView cashView;
    public TextView countView;

    public CompositeHandler retailDao;
    public TokenStore shiftDao;
    public ContactListWriter summaryDao;

    /**
     * Both start at the current time; onCreate moves them to the start and end of today.
     */
    public final Calendar startCalendar = Calendar.getInstance();
    public final Calendar endCalendar = Calendar.getInstance();

    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retail_shift_summary);

        retailDao = AppDatabase.getInstance(this).retailOrderDao();
        shiftDao = AppDatabase.getInstance(this).retailOrderItemDao();
        summaryDao = AppDatabase.getInstance(this).retailOrderPaymentDao();

        startDateButton = findViewById(R.id.shift_start_date);
        endDateButton = findViewById(R.id.shift_end_date);
        rangeLabel = findViewById(R.id.shift_range_label);
        totalView = findViewById(R.id.shift_total_revenue);
        cashView = findViewById(R.id.shift_cash_amount);
        countView = findViewById(R.id.shift_order_count);

        startDateButton.setOnClickListener(new ShiftClickListener(this, (byte) 1));
        endDateButton.setOnClickListener(new ShiftClickListener(this, (byte) 2));

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new ShiftClickListener(this, (byte) 0));

        // default range: today
        setStartOfDay(startCalendar);
        setEndOfDay(endCalendar);

        updateDateLabels();
        loadSummary();
    }

    public static void setStartOfDay(Calendar cal) {
        // For example 14:37:12.345 becomes 00:00:00.000 on the same calendar day.
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
    }

    public static void setEndOfDay(Calendar cal) {
        // Milliseconds are set to 0, so the end bound is 23:59:59.000.
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        cal.set(Calendar.MILLISECOND, 0);
    }

    public final void loadSummary() {
        // Full timestamps with seconds in yyyy-MM-dd HH:mm:ss form, formatted with the default
        // locale.
        String startDateStr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(startCalendar.getTime());
        String endDateStr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(endCalendar.getTime());

        AsyncTasks.run(
                new TaggedTask(this, startDateStr, endDateStr, (byte) 16),
                new ShiftSummaryCallback(this, (byte) 0),
                new ShiftSummaryCallback(this, (byte) 1)
        );
    }

    public final void updateDateLabels() {
        startDateButton.setText(getString(R.string.label_start_date_with_value, formatDate(startCalendar.getTime())));
        endDateButton.setText(getString(R.string.label_end_date_with_value, formatDate(endCalendar.getTime())));
        rangeLabel.setText(getString(R.string.shift_date_range, formatDate(startCalendar.getTime()), formatDate(endCalendar.getTime())));
    }

    /**
     * Date only; a new formatter is built on each call.
     */
    public static String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }
}
