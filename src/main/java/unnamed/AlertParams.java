/*
 * Holds what is gathered for an alert dialog before it is built: an icon, a title or custom title
 * view, a message, up to three buttons with their click listeners, cancel and key handling, a list
 * given as items or as an adapter, and a content view or layout id. The class only stores these
 * values and does no work itself.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;

/**
 * What an alert dialog builder collects before it builds the dialog: texts, buttons, list and content view.
 */
public final class AlertParams {
    public final Context context;
    public final LayoutInflater inflater;
    public Drawable icon;
    public CharSequence title;
    public View customTitleView;
    public CharSequence message;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
    public CharSequence neutralButtonText;
    public DialogInterface.OnClickListener neutralButtonListener;
    /**
     * Starts true, so the dialog can be cancelled unless a caller clears it.
     */
    public boolean cancelable = true;
    public DialogInterface.OnCancelListener onCancelListener;
    public DialogInterface.OnKeyListener onKeyListener;
    public CharSequence[] items;
    public ListAdapter adapter;
    public DialogInterface.OnClickListener onItemsClickListener;
    /**
     * -1 means that no item is checked.
     */
    public int checkedItem = -1;
    public boolean isSingleChoice;
    public View view;
    public int viewLayoutResId;

    public AlertParams(Context context) {
        this.context = context;
        // The inflater is fetched once, at construction, from the given context's system services.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
}
