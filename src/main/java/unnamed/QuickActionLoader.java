/*
 * Background loader for the quick actions screen, in which only kind 3 does work. It reads
 * category names through the product store's database in a query transaction and builds a filter
 * list that starts with "全部". It keeps the fragment's search query as the filter if that query is
 * still in the list, then posts the list and the filter to the UI thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import cn.ixmetec.hxhapp.AppDatabase;
import cn.ixmetec.hxhapp.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.List;

/**
 * Background loads of the quick actions screen; kind 3 reads the batches' categories ("全部"
 * first) and hands them with the kept filter to the screen's filter row (SwitchTask kind 18).
 */
public final class QuickActionLoader implements Runnable {
    public final QuickActionsFragment fragment;
    public final Context context;
    public final byte kind;

    public QuickActionLoader(QuickActionsFragment fragment, Context context, byte kind) {
        this.fragment = fragment;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            ArrayList<String> names = new ArrayList<>();
            names.add("全部");
            FragmentStore store = AppDatabase.getInstance(context).productDao();
            List found = (List) DbTransactions.runQuery((AppDatabase_Impl) store.source, true, false, new BatchQueryTask((byte) 22));
            // A null result and blank names are skipped, so the list always holds at least "全部".
            if (found != null) {
                for (Object name : found) {
                    if (name != null && !name.toString().trim().isEmpty()) {
                        names.add(name.toString());
                    }
                }
            }
            // A kept filter whose category no longer exists falls back to "全部".
            String filter = names.contains(fragment.searchQuery) ? fragment.searchQuery : "全部";
            Activity activity = fragment.getActivity();
            // getActivity is null once the fragment is detached, and the loaded list is then
            // dropped.
            if (activity != null) {
                activity.runOnUiThread(new SwitchTask(fragment, names, filter, (byte) 18));
            }
        }
    }
}
