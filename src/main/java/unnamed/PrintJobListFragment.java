/*
 * Shows a team's date barcode print jobs in a pull-to-refresh list with a load-more button,
 * building all views in code. Loading runs only while the fragment is hosted by
 * DateBarcodeManageActivity. loadPrintJobs asks ApiClient for getDateBarcodePrintJobs in pages of
 * 20, starting from zero on refresh or after the items already held. It hands a ResultDispatcher
 * the fragment, a fresh request id and the refresh flag to handle the reply. The first page is
 * requested as soon as the view is built, and refresh() starts over from zero.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.ixmetec.hxhapp.datebarcode.DateBarcodeManageActivity;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.HashMap;

public class PrintJobListFragment extends androidx.fragment.app.Fragment implements DialogRefreshable {
    public SwipeRefreshLayout refreshLayout;
    public TextView emptyView;
    public TextView messageView;
    public RecyclerView recyclerView;
    public MaterialButton loadMoreButton;
    public MultiTypeAdapter adapter;

    /**
     * Holds the loaded rows; its size is the skip offset for the next page.
     */
    public final ArrayList items;
    public int totalCount;
    /**
     * Increases by one on every load that starts, so each request carries a distinct id; the first
     * is 1.
     */
    public int requestId;
    public boolean loading;

    public PrintJobListFragment() {
        this.items = new ArrayList();
        this.totalCount = 0;
        this.requestId = 0;
        this.loading = false;
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Context context = this.requireContext();
        SwipeRefreshLayout swipeLayout = new SwipeRefreshLayout(context);
        this.refreshLayout = swipeLayout;
        this.refreshLayout.setColorSchemeResources(2131099681);
        SwitchingDelegate2 refreshListener = new SwitchingDelegate2(this, (byte)3);
        this.refreshLayout.setOnRefreshListener(refreshListener);

        LinearLayout layout = new LinearLayout(context);
        // 1 is LinearLayout.VERTICAL, which stacks header, message, list and button from top to
        // bottom.
        layout.setOrientation(1);
        TextView headerText = new TextView(context);
        this.emptyView = headerText;
        headerText.setTextColor(context.getColor(2131100867));
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the text size follows the user's font scale.
        this.emptyView.setTextSize(2, 12.0F);
        int left = ViewFactory.dpToPx(context, 16);
        int top = ViewFactory.dpToPx(context, 8);
        int right = ViewFactory.dpToPx(context, 16);
        int bottom = ViewFactory.dpToPx(context, 4);
        this.emptyView.setPadding(left, top, right, bottom);
        // 8 is View.GONE; these views take no space until they are made visible.
        this.emptyView.setVisibility(8);
        layout.addView(this.emptyView);
        TextView message = new TextView(context);
        this.messageView = message;
        this.messageView.setText(2131887015);
        this.messageView.setTextColor(context.getColor(2131100867));
        this.messageView.setTextSize(2, 13.0F);
        // Gravity 17 is Gravity.CENTER.
        this.messageView.setGravity(17);
        int padding = ViewFactory.dpToPx(context, 28);
        this.messageView.setPadding(padding, padding, padding, padding);
        this.messageView.setVisibility(8);
        layout.addView(this.messageView);
        RecyclerView list = new RecyclerView(context);
        this.recyclerView = list;
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        this.recyclerView.setLayoutManager(layoutManager);
        MultiTypeAdapter listAdapter = new MultiTypeAdapter(this, (byte)1);
        this.adapter = listAdapter;
        this.recyclerView.setAdapter(listAdapter);
        // Full width, zero height and weight 1 let the list fill whatever height the texts and the
        // button leave.
        LinearLayout.LayoutParams listParams = new LinearLayout.LayoutParams(-1, 0, 1.0F);
        layout.addView(this.recyclerView, listParams);
        MaterialButton button = new MaterialButton(context, null, 2130969494);
        this.loadMoreButton = button;
        this.loadMoreButton.setText(2131886948);
        ViewGroup.MarginLayoutParams buttonParams = new LinearLayout.LayoutParams(-1, -2);
        buttonParams.setMargins(ViewFactory.dpToPx(context, 12), ViewFactory.dpToPx(context, 4), ViewFactory.dpToPx(context, 12), ViewFactory.dpToPx(context, 8));
        this.loadMoreButton.setLayoutParams(buttonParams);
        this.loadMoreButton.setVisibility(8);
        ClickActionListener2 clickListener = new ClickActionListener2(this, (byte)12);
        this.loadMoreButton.setOnClickListener(clickListener);
        layout.addView(this.loadMoreButton);
        this.refreshLayout.addView(layout);
        // The first page is fetched each time the view is created, even when items already holds
        // rows.
        this.loadPrintJobs(true);
        return this.refreshLayout;
    }

    @Override
    public final void onRefreshed() {}

    @Override
    public final void refresh() {
        this.loadPrintJobs(true);
    }

    // Reloads from the start when refreshing, otherwise fetches the next page after the loaded items.
    public final void loadPrintJobs(final boolean refresh) {
        FragmentActivity activity = this.getActivity();
        MultiTypeHolder holder;
        // Without a DateBarcodeManageActivity host there is no holder, and the method returns
        // without touching the UI or the request id.
        if(activity instanceof DateBarcodeManageActivity) {
            holder = ((DateBarcodeManageActivity)activity).backPressedCallback;
        } else {
            holder = null;
        }

        FragmentActivity host = this.getActivity();
        if(holder != null && host != null) {
            // The id is taken before the request goes out, so a later load always gets a larger
            // one.
            int request = ++this.requestId;
            this.loading = true;
            if(refresh) {
                this.refreshLayout.setRefreshing(true);
            } else {
                // A paging load disables the button and swaps its label while the request runs; a
                // refresh uses the swipe spinner instead.
                this.loadMoreButton.setEnabled(false);
                this.loadMoreButton.setText(2131887003);
            }

            // With 40 items loaded, a paging call asks for skip 40 and limit 20, that is, rows 41
            // to 60; a refresh always asks for skip 0.
            int skip = !refresh ? this.items.size() : 0;
            // The team id is read from the activity that the holder points to.
            String teamId = ((DateBarcodeManageActivity)holder.target).teamId;
            ResultDispatcher callback = new ResultDispatcher(this, request, refresh, host, (byte)2);
            Handler handler = ApiClient.handler;
            HashMap params = new HashMap();
            params.put("limit", 20);
            params.put("skip", skip);
            ApiClient.call(host, "getDateBarcodePrintJobs", teamId, params, true, callback);
        }
    }
}
