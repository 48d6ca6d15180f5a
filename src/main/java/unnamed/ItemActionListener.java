package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ixmetec.hxhapp.EditProductActivity;
import cn.ixmetec.hxhapp.ProductDetailActivity;

/**
 * A batch row of the batch operation list outside selection: kind 0 (its edit button) opens the
 * batch for editing, kind 1 (the row) opens its details.
 */
public final class ItemActionListener implements View.OnClickListener {
    public final BatchAdapter adapter;
    public final InventoryItem item;
    public final byte kind;

    public ItemActionListener(BatchAdapter adapter, InventoryItem item, byte kind) {
        this.adapter = adapter;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Class screen = this.kind == 0 ? EditProductActivity.class : ProductDetailActivity.class;
        Intent intent = new Intent(this.adapter.activity, screen);
        intent.putExtra("product_id", this.item.getId());
        this.adapter.activity.startActivity(intent);
    }
}
