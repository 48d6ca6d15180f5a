/*
 * On long-press, shows a list dialog of the given items plus one empty trailing entry. Clicks go
 * to DialogClickHandler3 in mode 2, which gets both the extended copy and the original list with
 * its adapter.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ArrayAdapter;

import cn.ixmetec.hxhapp.MainActivity;

import java.util.ArrayList;

public final class ListDialogLongClickListener implements View.OnLongClickListener {
    public final ArrayList items;
    public final MainActivity activity;
    public final ArrayAdapter adapter;
    public ListDialogLongClickListener(MainActivity act, ArrayList items, ArrayAdapter adapter) {
        this.activity = act;
        this.items = items;
        this.adapter = adapter;
    }

    @Override
    public final boolean onLongClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, 2131951938);
        builder.setTitle("");
        // The copy keeps the extra entry out of the caller's list.
        ArrayList tmpDialogList = new ArrayList(this.items);
        tmpDialogList.add("");
        CharSequence[] items = new String[0];
        String[] types = (String[])tmpDialogList.toArray(items);
        DialogInterface.OnClickListener listenerCallback = new DialogClickHandler3(activity, tmpDialogList, this.items, adapter, (byte) 2);
        builder.setItems((CharSequence[])types, listenerCallback);
        builder.show();
        // Returning true marks the long-press as consumed.
        return true;
    }
}
