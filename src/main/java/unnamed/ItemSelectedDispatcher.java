package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ixmetec.hxhapp.ViewBatchesActivity;

/** The batch list's type filter: the first entry shows every type, any other entry only that type; the list reloads. */
public final class ItemSelectedDispatcher implements AdapterView.OnItemSelectedListener {

    public final ViewBatchesActivity activity;
    public final byte kind;

    public ItemSelectedDispatcher(ViewBatchesActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        activity.selectedType = position <= 0 || item == null ? "" : item.toString();
        new LoadTask(activity, (byte) 2).execute();
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
