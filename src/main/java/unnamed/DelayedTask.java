package unnamed;

import android.view.View;

import java.util.List;

import cn.ixmetec.hxhapp.MainActivity;

/**
 * The main screen's product lookups in the products table. Kind 0 runs off the main thread after a
 * scan and hands the product stored under the code (or null) to SwitchTask kind 23; kinds 1 and 2
 * are posted with a delay while the user types and fill the suggestion lists: 1 the products
 * whose name holds the text (historyItems), 2 the codes that hold the typed digits (catalogItems).
 * A suggestion result is dropped when a newer request was begun in the meantime.
 */
public final class DelayedTask implements Runnable {
    public final MainActivity activity;
    public final String text;
    public final byte kind;

    public DelayedTask(MainActivity activity, String text, byte kind) {
        this.activity = activity;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                Product product = activity.recordStore.findRecordByName(text);
                activity.runOnUiThread(new SwitchTask(activity, product, text, (byte) 23));
                return;
            }
            default: {
                final int request = activity.requestCounter.get();
                final ProductSink store = activity.recordStore;
                EventBus.getInstance().execute(() -> {
                    final List found = kind == 1 ? store.searchByName(text) : store.searchBarcodes(text);
                    activity.runOnUiThread(() -> show(request, found));
                });
            }
        }
    }

    /** Puts the rows into the list this kind fills, unless a newer request has begun. */
    public final void show(int request, List found) {
        if (request != activity.requestCounter.get() || activity.isFinishing()) {
            return;
        }
        List items = kind == 1 ? activity.historyItems : activity.catalogItems;
        items.clear();
        for (Object row : found) {
            if (kind == 1) {
                LookupResult result = new LookupResult();
                result.product = (Product) row;
                items.add(result);
            } else {
                ScanResult2 result = new ScanResult2();
                result.code = (String) row;
                items.add(result);
            }
        }
        (kind == 1 ? activity.historyAdapter : activity.catalogAdapter).notifyDataSetChanged();
        (kind == 1 ? activity.historyRecycler : activity.catalogRecycler).setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
