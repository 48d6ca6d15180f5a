/*
 * Shows a pull-to-refresh list of date-barcode devices that the host DateBarcodeManageActivity has
 * already loaded, and sends save requests for such devices through ApiClient. onCreateView builds
 * the whole view tree in code and fills the list at once from the host's itemList. The load
 * callbacks start or stop the spinner, and finishing a load redraws the list from the host. Both
 * refresh and saveDevice first check the host's type and do nothing under any other activity.
 */
package unnamed;

import cn.ixmetec.hxhapp.R;

import androidx.fragment.app.FragmentActivity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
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
import java.util.List;

public class DateBarcodeFragment extends androidx.fragment.app.Fragment implements RecordsView {

    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recyclerView;
    public TextView emptyView;
    /**
     * refresh clears and refills this adapter's items list in place rather than replacing it.
     */
    public MemberListAdapter adapter;
    /**
     * Set to true when a save request is sent, and while it stays true saveDevice returns at once.
     * This class only ever sets it to true, so it has to be reset elsewhere before a later save
     * can go through.
     */
    public boolean saving = false;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireContext throws if the fragment is not attached, so the views are built only while
        // it is attached.
        Context ctx = requireContext();
        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        MaterialButton refreshBtn = new MaterialButton(ctx);
        refreshBtn.setText(R.string.date_barcode_reload);
        refreshBtn.setBackgroundTintList(ViewFactory.getColorStateList(ctx, R.color.themeRippleButton));
        LinearLayout.LayoutParams blp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are given in dp and converted to pixels: 12 on each side, 10 above the button
        // and 4 below it.
        blp.setMargins(ViewFactory.dpToPx(ctx, 12), ViewFactory.dpToPx(ctx, 10),
                ViewFactory.dpToPx(ctx, 12), ViewFactory.dpToPx(ctx, 4));
        refreshBtn.setLayoutParams(blp);
        // Clicks on the reload button go to an AnimatingButton built with this fragment and the
        // byte 4.
        refreshBtn.setOnClickListener(new AnimatingButton(this, (byte) 4));
        root.addView(refreshBtn);

        swipeRefresh = new SwipeRefreshLayout(ctx);
        swipeRefresh.setColorSchemeResources(R.color.themeRippleButton);
        // A pull-to-refresh gesture is handed to a BarcodeHostAdapter that holds this fragment.
        swipeRefresh.setOnRefreshListener(new BarcodeHostAdapter(this));

        LinearLayout listBox = new LinearLayout(ctx);
        listBox.setOrientation(LinearLayout.VERTICAL);
        listBox.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        emptyView = new TextView(ctx);
        emptyView.setText(R.string.no_data_hint);
        emptyView.setTextColor(ctx.getColor(R.color.light_grey_text));
        emptyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        emptyView.setGravity(Gravity.CENTER);
        int pad = ViewFactory.dpToPx(ctx, 28);
        emptyView.setPadding(pad, pad, pad, pad);
        // Stays hidden until refresh finds the host list null or empty.
        emptyView.setVisibility(View.GONE);
        listBox.addView(emptyView);

        recyclerView = new RecyclerView(ctx);
        recyclerView.setLayoutManager(new LinearLayoutManager(ctx, RecyclerView.VERTICAL, false));
        // With clipping to padding turned off, rows scroll through the 4 dp top and 16 dp bottom
        // padding instead of being cut off at it.
        recyclerView.setClipToPadding(false);
        recyclerView.setPadding(0, ViewFactory.dpToPx(ctx, 4), 0, ViewFactory.dpToPx(ctx, 16));
        adapter = new MemberListAdapter(this);
        recyclerView.setAdapter(adapter);
        // A height of 0 with weight 1 makes the list take all the height left in listBox after the
        // empty text.
        listBox.addView(recyclerView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        swipeRefresh.addView(listBox);
        // Uses the same weighting, so the refresh layout fills whatever height the reload button
        // leaves.
        root.addView(swipeRefresh, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        // Shows the data the host already holds as soon as the view exists. Under a different host
        // this call does nothing.
        refresh();
        return root;
    }

    /**
     * The null check covers calls made before onCreateView has created the refresh layout.
     */
    public final void onLoadStarted() {
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(true);
        }
    }

    /**
     * Stops the spinner first and then redraws from the host, so data loaded by the host appears
     * when loading ends.
     */
    public final void onLoadFinished() {
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
        refresh();
    }

    /** Whether the fragment is still on its screen, so answers that arrive later may touch its views. */
    public final boolean isActive() {
        return isAdded() && getActivity() != null && !isDetached();
    }

    /**
     * 从宿主 Activity（DateBarcodeManageActivity）中拿本地已加载的日期条码设备列表刷新显示
     */
    @Override
    public final void refresh() {
        FragmentActivity host = getActivity();
        // The host's backPressedCallback serves as the route back to the activity: its target is
        // cast to DateBarcodeManageActivity to read itemList. Any other host type gives null here.
        MultiTypeHolder parent = host instanceof DateBarcodeManageActivity ? ((DateBarcodeManageActivity) host).backPressedCallback : null;
        // The adapter is assigned after emptyView and recyclerView in onCreateView. A non-null
        // adapter therefore means the views used below exist.
        if (parent == null || adapter == null) return;
        List list = ((DateBarcodeManageActivity) parent.target).itemList;
        // The list is cleared and refilled in place, so the adapter keeps the same list object.
        // The cast throws if adapter.items is not an ArrayList.
        ArrayList items = (ArrayList) adapter.items;
        items.clear();
        if (list != null) {
            // The elements are copied into the adapter's list, so later changes to the host list
            // appear only after the next refresh.
            items.addAll(list);
        }
        adapter.notifyDataSetChanged();
        // A null host list counts as empty. For example, a null list or zero items shows the hint
        // and hides the list, while three items do the opposite.
        boolean empty = list == null || list.isEmpty();
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /**
     * 新增（不传 obj）或修改（传 obj 作为 deviceObjectId）一条日期条码设备。
     */
    public final void saveDevice(String excelText, String obj, String name, String deviceType) {
        FragmentActivity host = getActivity();
        MultiTypeHolder parent = host instanceof DateBarcodeManageActivity ? ((DateBarcodeManageActivity) host).backPressedCallback : null;
        FragmentActivity activity = getActivity();
        // Returns silently when there is no host, no activity, or a save already in progress; the
        // caller gets no signal in any of these cases.
        if (parent == null || activity == null || saving) return;
        // Set before the request is sent, so a second tap cannot send a duplicate save.
        saving = true;
        if (swipeRefresh != null) swipeRefresh.setRefreshing(true);
        String teamId = ((DateBarcodeManageActivity) parent.target).teamId;
        // The callback is loaded with the activity, the name, the device type, the host link and
        // this fragment, so the response handler can reach all of them.
        ActivityViewMatcher cb = new ActivityViewMatcher(0);
        cb.instance = activity;
        cb.container = name;
        cb.paint = deviceType;
        cb.touchPoint = parent;
        cb.drawable = this;
        Handler handler = ApiClient.mainHandler;
        HashMap params = new HashMap<>();
        // excelText is sent as the value of action.
        params.put("action", excelText);
        // Blank ids and names are left out, and kept values are trimmed. For example, obj "  42 "
        // is sent as "42", while obj "  " makes the request an add.
        if (obj != null && !obj.trim().isEmpty()) params.put("deviceObjectId", obj.trim());
        if (name != null && !name.trim().isEmpty()) params.put("name", name.trim());
        // Sends saveDateBarcodeDevice for the host's team, and the outcome arrives through cb.
        ApiClient.request(activity, "saveDateBarcodeDevice", teamId, params, true, cb);
    }
}
