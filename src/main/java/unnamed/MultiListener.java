/*
 * Fans each row batch out to a list of RowsListener, which starts with a single
 * DefaultRowsListener built from the context and callback.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class MultiListener implements RowsListener {
    public final ArrayList listeners = new ArrayList<>();

    public MultiListener(final Context context, final RowsCallback callback) {
        listeners.add(new DefaultRowsListener(context, callback));
    }

    @Override
    public final void onRows(final PoiSheetRows row) {
        // Listeners run in insertion order, and an exception from one of them stops the rest.
        for (final RowsListener listener : (ArrayList<RowsListener>)listeners)
            listener.onRows(row);
    }
}
