/*
 * Builds its view in code: a SwipeRefreshLayout around a vertical column of count text,
 * empty-state text, a RecyclerView and a load-more button, then starts the first load. loadData
 * asks the API for a page of 20 events for the host's team. It hands the answer to a
 * ResultDispatcher along with a request number, the refresh flag, the host and this fragment. The
 * adapter and the refresh and button listeners also get the fragment, so they can reach items,
 * total, requestId and loading.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

/**
 * The security tab of the date barcode screen: a paged list of the team's security events (event
 * type, device, masked address, time, action and error).
 */
public class ToggleControlC extends Fragment {
    public SwipeRefreshLayout refreshLayout;
    public TextView countText;
    public TextView emptyView;
    public RecyclerView listView;
    public MaterialButton loadMoreButton;
    public MultiTypeAdapter adapter;

    /**
     * Events loaded so far; its size is the skip offset of the next page.
     */
    public final ArrayList items = new ArrayList();
    public int total;
    /**
     * Raised on each load and passed to the callback, so answers to older requests can be told
     * apart from the newest.
     */
    public int requestId;
    public boolean loading;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        this.refreshLayout = new SwipeRefreshLayout(context);
        this.refreshLayout.setColorSchemeResources(2131099681);
        // Pull to refresh goes to SwitchingDelegate2 with kind 9, and the button below to
        // ClickActionListener2 with kind 14; both get this fragment.
        this.refreshLayout.setOnRefreshListener(new SwitchingDelegate2(this, (byte) 9));
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        this.countText = new TextView(context);
        this.countText.setTextColor(context.getColor(2131100867));
        this.countText.setTextSize(2, 12.0f);
        this.countText.setPadding(ViewFactory.dpToPx(context, 16), ViewFactory.dpToPx(context, 8), ViewFactory.dpToPx(context, 16), ViewFactory.dpToPx(context, 4));
        this.countText.setVisibility(View.GONE);
        layout.addView(this.countText);
        this.emptyView = new TextView(context);
        this.emptyView.setTextColor(context.getColor(2131100867));
        this.emptyView.setTextSize(2, 13.0f);
        this.emptyView.setGravity(17);
        int padding = ViewFactory.dpToPx(context, 28);
        this.emptyView.setPadding(padding, padding, padding, padding);
        this.emptyView.setVisibility(View.GONE);
        layout.addView(this.emptyView);
        this.listView = new RecyclerView(context);
        this.listView.setLayoutManager(new LinearLayoutManager(context));
        this.adapter = new MultiTypeAdapter(this, (byte) 3);
        this.listView.setAdapter(this.adapter);
        // Width MATCH_PARENT, height 0 with weight 1, so the list takes all height the texts and
        // button leave.
        layout.addView(this.listView, new LinearLayout.LayoutParams(-1, 0, 1.0f));
        this.loadMoreButton = new MaterialButton(context, null, R.attr.materialButtonOutlinedStyle);
        this.loadMoreButton.setText(2131886948);
        // -1 and -2 give full width and a height that wraps the button's content.
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(-1, -2);
        buttonParams.setMargins(ViewFactory.dpToPx(context, 12), ViewFactory.dpToPx(context, 4), ViewFactory.dpToPx(context, 12), ViewFactory.dpToPx(context, 8));
        this.loadMoreButton.setLayoutParams(buttonParams);
        this.loadMoreButton.setVisibility(View.GONE);
        this.loadMoreButton.setOnClickListener(new ClickActionListener2(this, (byte) 14));
        layout.addView(this.loadMoreButton);
        this.refreshLayout.addView(layout);
        // Runs after every view is assigned, because loadData touches refreshLayout and
        // loadMoreButton.
        loadData(true);
        return this.refreshLayout;
    }

    /**
     * A refresh starts again from the first page; otherwise the next 20 events after those loaded
     * are asked for. Nothing happens unless the host is the date barcode screen.
     */
    public final void loadData(boolean refresh) {
        FragmentActivity host = getActivity();
        // Only a DateBarcodeManageActivity host supplies the holder; with any other host, a null
        // host when detached, or a null callback field, loadData returns before changing any
        // state.
        MultiTypeHolder holder = host instanceof DateBarcodeManageActivity ? ((DateBarcodeManageActivity) host).backPressedCallback : null;
        if (holder == null) {
            return;
        }
        // Example: the first call gets request 1; a load-more started while it runs gets 2, so two
        // answers in flight carry different numbers.
        int request = ++this.requestId;
        this.loading = true;
        if (refresh) {
            this.refreshLayout.setRefreshing(true);
        } else {
            // A load-more disables the button and changes its label to block repeated taps, while
            // a refresh shows the spinner instead.
            this.loadMoreButton.setEnabled(false);
            this.loadMoreButton.setText(2131887003);
        }
        HashMap params = new HashMap();
        params.put("limit", 20);
        // Example: with 40 events held, a load-more asks for skip 40 and limit 20, the 41st to
        // 60th events; a refresh asks for skip 0.
        params.put("skip", refresh ? 0 : this.items.size());
        // The team id comes from the holder's target, cast back to the date barcode screen.
        String teamId = ((DateBarcodeManageActivity) holder.target).teamId;
        ApiClient.call(host, "getDateBarcodeSecurityEvents", teamId, params, true, new ResultDispatcher(this, request, refresh, host, (byte) 4));
    }
}
