package unnamed;

import android.view.View;

/**
 * The reload button of the date barcode devices tab (kind 4): asks the screen to load its
 * settings again, as pulling the list does.
 */
public final class AnimatingButton implements View.OnClickListener {
    public final DateBarcodeFragment fragment;
    public final byte kind;

    public AnimatingButton(DateBarcodeFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        new BarcodeHostAdapter(this.fragment).onRefresh();
    }
}
