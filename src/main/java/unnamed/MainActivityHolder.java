/*
 * Each row is a bare TextView built in code with 12 dp padding and 15 sp text. Count and binding
 * both go through items(), so they follow whichever list the activity holds at that moment.
 */
package unnamed;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.ixmetec.hxhapp.MainActivity;

import java.util.List;

/**
 * The main screen's suggestion lists: kind 0 shows activity.catalogItems, kind 1
 * activity.historyItems, one text row per item with the typed barcode marked. A tap fills the form
 * from the item (ClickDispatchListener kinds 5 and 6).
 */
public final class MainActivityHolder extends RecyclerView.Adapter<MainActivityHolder.Row> {

    /** One suggestion row. */
    public static final class Row extends RecyclerView.ViewHolder {
        public final TextView text;

        public Row(TextView text) {
            super(text);
            this.text = text;
        }
    }

    public final MainActivity activity;
    public final byte kind;

    public MainActivityHolder(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * Reads the activity's field on every call and keeps no copy, so a list the activity swaps in
     * is used without a new adapter.
     */
    public final List items() {
        return kind == 0 ? activity.catalogItems : activity.historyItems;
    }

    @Override
    public final int getItemCount() {
        return items().size();
    }

    @Override
    public final Row onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        int padding = activity.dpToPx(12);
        text.setPadding(padding, padding, padding, padding);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
        // Sets RecyclerView.LayoutParams so the row spans the full width and is as tall as its
        // text.
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Row(text);
    }

    @Override
    public final void onBindViewHolder(Row row, int position) {
        Object item = items().get(position);
        // A null item shows as "null". The mark follows activity.lastBarcode at bind time, so rows
        // bound earlier keep their old mark until they are bound again.
        row.text.setText(MainActivity.highlightMatch(activity, String.valueOf(item), activity.lastBarcode));
        // Kind 0 rows send click kind 5 and kind 1 rows send kind 6. A new listener on each bind
        // stops a recycled row from acting on its old item.
        row.text.setOnClickListener(new ClickDispatchListener(this, item, kind == 0 ? (byte) 5 : (byte) 6));
    }
}
