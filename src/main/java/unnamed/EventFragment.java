/*
 * Builds the stock watch tab's views in code and fills its list from paged calls to
 * getDateBarcodeStockWatch, 20 records at a time. The first display and refresh() ask for the
 * first page; the load-more button asks for the page after the records held in items. Each call
 * gets a number through requestId and is handed to a ResultDispatcher along with whether it was a
 * refresh. showEventDetail opens an edit form for one record and leaves saving to a
 * FormSubmitClickListener. Both loading and editing do nothing unless the host is the date barcode
 * screen.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.ixmetec.hxhapp.R;
import cn.ixmetec.hxhapp.datebarcode.DateBarcodeManageActivity;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The stock watch tab of the date barcode screen: a paged list of watched batches (barcode and
 * expiry date) with their quantity, status and note, each editable in a dialog.
 */
public class EventFragment extends Fragment implements RecordsView {
    public SwipeRefreshLayout refreshLayout;
    public TextView countText;
    public TextView emptyView;
    public RecyclerView listView;
    public MaterialButton loadMoreButton;
    public MultiTypeAdapter adapter;

    /**
     * The records loaded so far; its size is the skip value of the next load-more page.
     */
    public final ArrayList items = new ArrayList();
    public int total;
    /**
     * Raised before every call, so each call carries its own number and later calls get higher
     * ones.
     */
    public int requestId;
    /**
     * Set when a call starts; the load-more button ignores clicks while it is set, but a refresh
     * does not check it.
     */
    public boolean loading;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        this.refreshLayout = new SwipeRefreshLayout(context);
        this.refreshLayout.setColorSchemeResources(2131099681);
        this.refreshLayout.setOnRefreshListener(new SwitchingDelegate2(this, (byte) 4));
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        this.countText = new TextView(context);
        this.countText.setTextColor(context.getColor(2131100867));
        // Size unit 2 is sp, so the text follows the user's font scale.
        this.countText.setTextSize(2, 12.0f);
        this.countText.setPadding(ViewFactory.dpToPx(context, 16), ViewFactory.dpToPx(context, 8), ViewFactory.dpToPx(context, 16), ViewFactory.dpToPx(context, 4));
        this.countText.setVisibility(View.GONE);
        layout.addView(this.countText);
        this.emptyView = new TextView(context);
        this.emptyView.setText(R.string.stock_watch_empty);
        this.emptyView.setTextColor(context.getColor(2131100867));
        this.emptyView.setTextSize(2, 13.0f);
        this.emptyView.setGravity(17);
        int padding = ViewFactory.dpToPx(context, 28);
        this.emptyView.setPadding(padding, padding, padding, padding);
        this.emptyView.setVisibility(View.GONE);
        layout.addView(this.emptyView);
        this.listView = new RecyclerView(context);
        this.listView.setLayoutManager(new LinearLayoutManager(context));
        this.adapter = new MultiTypeAdapter(this, (byte) 4);
        this.listView.setAdapter(this.adapter);
        // Full width and zero height with weight 1: the list takes all the height that the count
        // text, empty view and button leave.
        layout.addView(this.listView, new LinearLayout.LayoutParams(-1, 0, 1.0f));
        this.loadMoreButton = new MaterialButton(context, null, R.attr.materialButtonOutlinedStyle);
        this.loadMoreButton.setText(2131886948);
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(-1, -2);
        buttonParams.setMargins(ViewFactory.dpToPx(context, 12), ViewFactory.dpToPx(context, 4), ViewFactory.dpToPx(context, 12), ViewFactory.dpToPx(context, 8));
        this.loadMoreButton.setLayoutParams(buttonParams);
        this.loadMoreButton.setVisibility(View.GONE);
        // Ignoring clicks during a call keeps two requests for the same page from overlapping.
        this.loadMoreButton.setOnClickListener(view -> {
            if (!this.loading) {
                loadData(false);
            }
        });
        layout.addView(this.loadMoreButton);
        this.refreshLayout.addView(layout);
        // The first page is requested as soon as the views exist; refreshLayout and loadMoreButton
        // must already be set, because loadData uses them.
        loadData(true);
        return this.refreshLayout;
    }

    @Override
    public final void refresh() {
        loadData(true);
    }

    /**
     * A refresh starts again from the first page; otherwise the next 20 records after those
     * loaded are asked for. Nothing happens unless the host is the date barcode screen.
     */
    public final void loadData(boolean refresh) {
        FragmentActivity host = getActivity();
        // The holder is null when the host is another activity or has no backPressedCallback; the
        // load is then skipped without touching the views or the counter.
        MultiTypeHolder holder = host instanceof DateBarcodeManageActivity ? ((DateBarcodeManageActivity) host).backPressedCallback : null;
        if (holder == null) {
            return;
        }
        int request = ++this.requestId;
        this.loading = true;
        if (refresh) {
            // A refresh shows the refresh indicator; a load-more instead disables the button and
            // changes its text.
            this.refreshLayout.setRefreshing(true);
        } else {
            this.loadMoreButton.setEnabled(false);
            this.loadMoreButton.setText(2131887003);
        }
        HashMap params = new HashMap();
        params.put("limit", 20);
        // With 40 records held, a load-more sends skip 40 and limit 20, asking for records 41 to
        // 60; a refresh always sends skip 0.
        params.put("skip", refresh ? 0 : this.items.size());
        String teamId = ((DateBarcodeManageActivity) holder.target).teamId;
        ApiClient.call(host, "getDateBarcodeStockWatch", teamId, params, true, new ResultDispatcher(this, request, refresh, host, (byte) 5));
    }

    /**
     * Opens the record in an edit dialog; saving sends it back as an upsert.
     */
    public final void showEventDetail(Map record) {
        FragmentActivity host = getActivity();
        MultiTypeHolder holder = host instanceof DateBarcodeManageActivity ? ((DateBarcodeManageActivity) host).backPressedCallback : null;
        if (holder == null) {
            return;
        }
        Context context = requireContext();
        LinearLayout form = new LinearLayout(context);
        form.setOrientation(LinearLayout.VERTICAL);
        int padding = ViewFactory.dpToPx(context, 20);
        form.setPadding(padding, ViewFactory.dpToPx(context, 8), padding, 0);
        // Missing keys fall back to empty text, and a missing quantity falls back to 0.
        EditText barcodeField = addField(form, BarcodeRules.getStringOr(record, "ob", ""), InputType.TYPE_CLASS_TEXT);
        EditText dateField = addField(form, BarcodeRules.getStringOr(record, "exp", ""), InputType.TYPE_CLASS_DATETIME);
        EditText quantityField = addField(form, String.valueOf(BarcodeRules.getIntOr(record, "quantity", 0)), InputType.TYPE_CLASS_NUMBER);
        EditText noteField = addField(form, BarcodeRules.getStringOr(record, "note", ""), InputType.TYPE_CLASS_TEXT);
        String[] statuses = BarcodeRules.statuses;
        String[] labels = new String[statuses.length];
        String current = BarcodeRules.getStringOr(record, "status", "normal");
        // Every status gets a label, and any status not named here gets the normal label; if the
        // record's status is not in the list, the first entry stays selected.
        int selected = 0;
        for (int i = 0; i < statuses.length; i++) {
            String status = statuses[i];
            labels[i] = getString("near_expiry".equals(status) ? R.string.expiry_status_near : "expired".equals(status) ? R.string.expiry_status_expired : "handled".equals(status) ? R.string.expiry_status_handled : "deleted".equals(status) ? R.string.expiry_status_deleted : R.string.expiry_status_normal);
            if (status.equals(current)) {
                selected = i;
            }
        }
        Spinner statusSpinner = new Spinner(context);
        statusSpinner.setAdapter(new ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, labels));
        statusSpinner.setSelection(selected);
        form.addView(statusSpinner);
        AlertBuilder builder = new AlertBuilder(context);
        ((AlertParams) builder.params).title = BarcodeRules.getStringOr(record, "ob", "");
        builder.setView(form);
        // The builder gets no save handler; the positive button's listener is set on the shown
        // dialog instead.
        builder.setPositiveButton(getString(2131886909), null);
        builder.setNegativeButton(getString(2131887124), null);
        AlertDialog2 dialog = builder.create();
        dialog.show();
        // The listener gets the dialog, the host, the holder, this fragment, the four fields and
        // the spinner, so it can read the edited values and send them.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new FormSubmitClickListener(dialog, host, holder, this, barcodeField, dateField, quantityField, noteField, statusSpinner));
    }

    /**
     * Adds an EditText at the end of the form, so the fields appear in call order: barcode, date,
     * quantity, note, then the status spinner.
     */
    public static EditText addField(LinearLayout form, String text, int inputType) {
        EditText field = new EditText(form.getContext());
        field.setInputType(inputType);
        field.setText(text);
        form.addView(field);
        return field;
    }
}
