/*
 * Handles clicks for a QuickActionsFragment in one of two ways, chosen by mode. In mode 0 the
 * tapped TextView's text becomes the host's searchQuery, the host's buttons are restyled so only
 * those with that text look selected, and the host shows that text as a message. Any other mode
 * opens a popup menu with two entries per adapter item and hands menu clicks to a PrefixListener
 * built over a copy of those items.
 */
package unnamed;

import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import java.util.ArrayList;

public final class ClickActionHandler implements View.OnClickListener {
    public final byte mode;
    public final QuickActionsFragment host;

    public ClickActionHandler(QuickActionsFragment host, byte mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch(this.mode) {
            case 0:
                TextView tv = (TextView) view;
                String cmd = tv.getText().toString();
                this.host.searchQuery = cmd;

                // highlight the tapped option and reset the others
                for (TextView btn : (ArrayList<TextView>) host.actionList) {
                    if (btn.getText().toString().equals(cmd)) {
                        btn.setBackgroundResource(2131230890);
                        btn.setTextColor(host.getResources().getColor(2131100876, null));
                        btn.setTypeface(null, 1);
                    } else {
                        btn.setBackgroundResource(2131230891);
                        btn.setTextColor(host.getResources().getColor(2131099815, null));
                        btn.setTypeface(null, 0);
                    }
                }

                host.showMessage(cmd);
                break;
            default:
                // Skipped when the fragment is detached, because requireContext below would throw
                // without a context.
                if (this.host.isAdded() && this.host.getActivity() != null) {
                    ArrayList items = new ArrayList();

                    // The items go into a separate list, so later changes to the adapter's list do
                    // not change the list the listener is given.
                    for(int i = 0; i < this.host.quickActionAdapter.items.size(); ++i) {
                        items.add((ItemEntry)this.host.quickActionAdapter.items.get(i));
                    }

                    PopupMenu popup = new PopupMenu(this.host.requireContext(), view, 0, 2130969690, 0);
                    Menu menu = popup.getMenu();

                    // two menu entries per item, with ids 2 * i and 2 * i + 1
                    for(int i = 0; i < items.size(); ++i) {
                        Object[] args = new Object[1];
                        String title = (String) (args[0] = this.host.getString(((ItemEntry)items.get(i)).titleRes));
                        // With 3 items the ids run from 0 to 5, id / 2 gives the item index, and
                        // only id 0 (the first item's first entry) and id 5 (the last item's
                        // second entry) are disabled.
                        int itemId = i * 2;
                        menu.add(0, itemId, 0, this.host.getString(2131887489, args)).setEnabled(i > 0);
                        itemId++;
                        menu.add(0, itemId, 0, this.host.getString(2131887488, title)).setEnabled(i < items.size() - 1);
                    }

                    popup.setOnMenuItemClickListener(new PrefixListener(this.host, items, (byte)17));
                    popup.show();

                }
        }
    }
}
