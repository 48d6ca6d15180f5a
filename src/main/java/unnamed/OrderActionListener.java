package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import cn.ixmetec.hxhapp.AppDatabase;
import cn.ixmetec.hxhapp.EditProductActivity;
import cn.ixmetec.hxhapp.ProductDetailActivity;

/**
 * A button of a products list row: kind 0 (the row) opens the batch's details, kind 3 opens it for
 * editing; on a deleted batch kind 1 removes it for good and kind 2 restores it, both off the main
 * thread before the list is drawn again.
 */
public final class OrderActionListener implements View.OnClickListener, Runnable {
    public final MixedListAdapter adapter;
    public final InventoryItem item;
    public final byte kind;

    public OrderActionListener(MixedListAdapter adapter, InventoryItem item, byte kind) {
        this.adapter = adapter;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Context context = (Context) adapter.host;
        if (kind == 0 || kind == 3) {
            Intent intent = new Intent(context, kind == 0 ? ProductDetailActivity.class : EditProductActivity.class);
            intent.putExtra("product_id", item.getId());
            context.startActivity(intent);
            return;
        }
        EventBus.getInstance().execute(this);
    }

    @Override
    public final void run() {
        Context context = (Context) adapter.host;
        ProductsFragment fragment = (ProductsFragment) adapter.source;
        FragmentStore store = AppDatabase.getInstance(context).productDao();
        if (kind == 1) {
            store.deleteEntity(item);
            ((Activity) context).runOnUiThread(() -> {
                adapter.removeItem(item);
                fragment.removeProduct(item);
            });
            return;
        }
        item.setDeleted(false);
        item.setDeletedBy(null);
        item.setDeletedAt(null);
        store.updateEntity(item);
        SharedPreferences prefs = PreferenceHelper.getPreferences(context);
        fragment.restoreProduct(item, item.getTeamId(), prefs.getString("user_name", "未知用户"), prefs.getBoolean("is_admin", false));
        ((Activity) context).runOnUiThread(adapter::notifyDataSetChanged);
    }
}
