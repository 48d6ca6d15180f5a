/*
 * Shows a paged list of date barcode scan records inside DateBarcodeManageActivity, with all views
 * built in code: a status spinner, an unknown-only switch, pull-to-refresh, a records list and a
 * load-more button. onCreateView builds the views and then starts the first load, and refresh
 * reloads from the first page. loadRecords reads the current spinner and switch state, numbers the
 * request with requestCount and sends it through ApiClient. The callback is a ResultDispatcher
 * that receives the serial, the reset flag and the activity.
 */
package unnamed;

import cn.ixmetec.hxhapp.R;

import androidx.fragment.app.FragmentActivity;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.ixmetec.hxhapp.datebarcode.DateBarcodeManageActivity;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Date barcode scan records tab for {@link DateBarcodeManageActivity}, with a status filter,
 * an "unknown only" switch and paged loading.
 */
public class DateBarcodeRecordsFragment extends androidx.fragment.app.Fragment implements RecordsView {

    /**
     * Created in onCreateView with this fragment and type code 2, then attached to recordsList.
     */
    public MultiTypeAdapter recordsAdapter;

    /** Records loaded so far; its size is the offset of the next page. */
    public final ArrayList records = new ArrayList<>();

    /** Serial of the latest request. */
    public int requestCount = 0;

    public int requestSerial = 0;

    /** Set when a request is started. */
    public boolean loading = false;

    /** Pull-to-refresh wrapper around the whole screen. */
    public SwipeRefreshLayout swipeRefresh;

    /** Content of the top card. */
    public LinearLayout cardContent;


    /** Hint line shown under the filter row, hidden by default. */
    public TextView warningText;

    public RecyclerView recordsList;
    public MaterialButton actionButton;

    public TextView emptyText;

    public MaterialCardView infoCard;
    public LinearLayout infoContent;
    public Spinner statusSpinner;
    public MaterialSwitch unknownOnlySwitch;

    /** Builds a centered column with a bold value above a small label. */
    public static LinearLayout createLabeledRow(Context context, String label, int colorRes, String value) {
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        // Zero width with weight 1 lets several such columns split a horizontal row equally.
        column.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        // The value is drawn larger, at 18sp and bold, in the caller's colour; the label below
        // uses 11sp and a fixed colour resource.
        TextView valueText = new TextView(context);
        valueText.setText(value);
        valueText.setTextColor(context.getColor(colorRes));
        valueText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        valueText.setTypeface(valueText.getTypeface(), Typeface.BOLD);
        column.addView(valueText);
        TextView labelText = new TextView(context);
        labelText.setText(label);
        labelText.setTextColor(context.getColor(2131100867));
        labelText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        column.addView(labelText);
        return column;
    }

    // Builds the view hierarchy in code.
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context ctx = requireContext();

        // The swipe layout is the returned root view; everything else goes into one vertical
        // column that is added to it at the end.
        swipeRefresh = new SwipeRefreshLayout(ctx);
        swipeRefresh.setColorSchemeResources(2131099681);
        swipeRefresh.setOnRefreshListener(new SwitchingDelegate2(this, (byte) 8));

        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        ViewGroup topScNo = ViewFactory.createCard(ctx);
        cardContent = ViewFactory.createColumn(ctx);
        topScNo.addView(cardContent);
        root.addView(topScNo);

        // Starts as GONE, so it takes no space until made visible.
        infoCard = ViewFactory.createCard(ctx);
        infoContent = ViewFactory.createColumn(ctx);
        infoCard.addView(infoContent);
        infoCard.setVisibility(View.GONE);
        root.addView(infoCard);


        ViewGroup dropScNo = ViewFactory.createCard(ctx);
        LinearLayout filterRow = new LinearLayout(ctx);
        filterRow.setOrientation(LinearLayout.HORIZONTAL);
        filterRow.setGravity(Gravity.CENTER_VERTICAL);
        filterRow.setPadding(ViewFactory.dpToPx(ctx, 10), ViewFactory.dpToPx(ctx, 6),
                ViewFactory.dpToPx(ctx, 10), ViewFactory.dpToPx(ctx, 6));

        statusSpinner = new Spinner(ctx);
        // Spinner position i matches BarcodeRules.STATUS_CODES[i]. Slot 0 gets its own string
        // resource and slots 1 to 10 are labelled from the status codes. loadRecords relies on
        // this by indexing STATUS_CODES with the selected position.
        String[] labels = new String[11];
        labels[0] = getString(2131887026);
        for (int i = 1; i < 11; i++) {
            labels[i] = ViewFactory.describeTokenStatus(ctx, BarcodeRules.STATUS_CODES[i]);
        }
        ArrayAdapter<String> statusAdapter = new ArrayAdapter<>(ctx,
                android.R.layout.simple_spinner_item, labels);
        statusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        statusSpinner.setAdapter(statusAdapter);
        statusSpinner.setOnItemSelectedListener(new SpinnerListener(this, (byte) 1));
        filterRow.addView(statusSpinner, new LinearLayout.LayoutParams(0,
                ViewFactory.dpToPx(ctx, 40), 1f));

        TextView swLabel = new TextView(ctx);
        swLabel.setText(2131887042);
        swLabel.setTextColor(ctx.getColor(2131100867));
        swLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMarginStart(ViewFactory.dpToPx(ctx, 8));
        swLabel.setLayoutParams(lp);
        filterRow.addView(swLabel);

        // When checked, loadRecords sends no status filter and sends unknownOnly as true.
        unknownOnlySwitch = new MaterialSwitch(ctx);
        unknownOnlySwitch.setOnCheckedChangeListener(new CheckedChangeHandler(this, (byte) 2));
        filterRow.addView(unknownOnlySwitch);
        dropScNo.addView(filterRow);
        root.addView(dropScNo);

        // Created hidden, so it takes no room until shown.
        warningText = new TextView(ctx);
        warningText.setTextColor(ctx.getColor(2131100867));
        warningText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        warningText.setPadding(ViewFactory.dpToPx(ctx, 16), ViewFactory.dpToPx(ctx, 4),
                ViewFactory.dpToPx(ctx, 16), ViewFactory.dpToPx(ctx, 4));
        warningText.setVisibility(View.GONE);
        root.addView(warningText);

        emptyText = new TextView(ctx);
        emptyText.setText(2131887024);
        emptyText.setTextColor(ctx.getColor(2131100867));
        emptyText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        emptyText.setGravity(Gravity.CENTER);
        int pad = ViewFactory.dpToPx(ctx, 24);
        emptyText.setPadding(pad, pad, pad, pad);
        emptyText.setVisibility(View.GONE);
        root.addView(emptyText);

        // Scrollable records list (fills remaining space).
        recordsList = new RecyclerView(ctx);
        recordsList.setLayoutManager(new LinearLayoutManager(ctx));
        recordsAdapter = new MultiTypeAdapter(this, (byte) 2);
        recordsList.setAdapter(recordsAdapter);
        // Width -1 is MATCH_PARENT; height 0 with weight 1 gives the list whatever height the
        // other rows leave.
        root.addView(recordsList,
                new LinearLayout.LayoutParams(-1, 0, 1f));


        // The third constructor argument is a style attribute; loadRecords swaps this label for a
        // loading text while a next page is fetched.
        actionButton = new MaterialButton(ctx, null, 2130969494);
        actionButton.setText(2131886948);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, natural height.
        LinearLayout.LayoutParams btnLp = new LinearLayout.LayoutParams(-1, -2);
        btnLp.setMargins(ViewFactory.dpToPx(ctx, 12), ViewFactory.dpToPx(ctx, 4),
                ViewFactory.dpToPx(ctx, 12), ViewFactory.dpToPx(ctx, 8));
        actionButton.setLayoutParams(btnLp);
        actionButton.setVisibility(View.GONE);
        actionButton.setOnClickListener(new ClickActionListener2(this, (byte) 13));
        root.addView(actionButton);

        swipeRefresh.addView(root);

        // Must run after all views exist, because loadRecords reads swipeRefresh, the spinner, the
        // switch and the button.
        loadRecords(true);
        return swipeRefresh;
    }

    // Reloads from the first page.
    @Override
    public final void refresh() {
        loadRecords(true);
    }

    /**
     * Has no effect; the records and the list stay as they are.
     */
    @Override
    public final void clear() {
    }

    /**
     * Requests a page of date barcode scan records.
     *
     * @param reset {@code true} to reload from the first page, {@code false} to append the next page
     */
    public final void loadRecords(boolean reset) {
        // Needs a DateBarcodeManageActivity host with a non-null backPressedCallback; otherwise it
        // returns before touching requestCount, loading or any view.
        FragmentActivity host = getActivity();
        MultiTypeHolder reference = host instanceof DateBarcodeManageActivity
                ? ((DateBarcodeManageActivity) host).backPressedCallback : null;
        FragmentActivity context = getActivity();
        if (reference == null || context == null) {
            return;
        }

        // Pre-increment: the first request gets serial 1, the next gets 2, and an older response
        // carries a smaller serial than requestCount.
        int serial = ++requestCount;
        loading = true;
        // A reset shows the pull-to-refresh spinner; an append instead disables the button and
        // changes its text until the page arrives.
        if (reset) {
            swipeRefresh.setRefreshing(true);
        } else {
            actionButton.setEnabled(false);
            actionButton.setText(2131887003);
        }

        boolean includeSucceeded = unknownOnlySwitch.isChecked();
        // Clamps the spinner position to 0..10 so it is always a valid STATUS_CODES index: nothing
        // selected (-1) becomes 0, and 12 would become 10.
        int statusIndex = Math.max(0, Math.min(statusSpinner.getSelectedItemPosition(), 10));
        // With the switch on, status is empty, and the check below leaves it out of the request.
        String status = includeSucceeded ? "" : BarcodeRules.STATUS_CODES[statusIndex];
        // Paging offset: a reset starts at 0, otherwise it skips what is already loaded, so 60
        // loaded records give skip 60 with limit 30.
        int count = reset ? 0 : records.size();

        // reference.target is cast to the activity, and its teamId is passed as the request's
        // third argument.
        String requestUrl = ((DateBarcodeManageActivity) reference.target).teamId;

        HashMap<String, Object> params = new HashMap<>();
        // A null or whitespace-only status is omitted; otherwise it is sent trimmed.
        if (status != null && !status.trim().isEmpty()) {
            params.put("status", status.trim());
        }
        params.put("unknownOnly", includeSucceeded);
        // Every page asks for 30 records.
        params.put("limit", 30);
        params.put("skip", count);

        // The serial lets the callback tell whether its response belongs to the latest request.
        ApiClient.request(context, "getDateBarcodeScanRecords", requestUrl,
                params,
                true, new ResultDispatcher(this, serial, reset, context, (byte) 3));
    }
}
