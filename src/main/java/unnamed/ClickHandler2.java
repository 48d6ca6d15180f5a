/*
 * Handles dialog button clicks for several unrelated screens through one listener, with the
 * selector byte choosing which screen's logic runs. Pairing-code entry, Bluetooth connect,
 * credentials entry, quantity editing, list item removal, expiry-rule creation and invite-code
 * copying each cast owner, extra and data to the types their branch expects. A handler built with
 * mismatched objects therefore fails with a ClassCastException on click.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;

import cn.ixmetec.hxhapp.EnhancedLanSyncActivity;
import cn.ixmetec.hxhapp.SettingsActivity;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

public final class ClickHandler2 implements DialogInterface.OnClickListener {
    /**
     * Values 0 to 5 select a specific branch; every other value runs the invite-code copy branch.
     */
    public final byte kind;
    public final Object owner;
    public final Object data;
    public final Object extra;

    /**
     * Extra comes before data in this parameter list, so callers must pass the second and third
     * objects in that order.
     */
    public ClickHandler2(Object owner, Object extra, Object data, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
        this.data = data;
    }

    /**
     * Shortcut for the Bluetooth branch: the device name becomes data, which is shown in the
     * status message, and the device becomes extra.
     */
    public ClickHandler2(EnhancedLanSyncActivity activity, String deviceName, BluetoothDevice device) {
        this.kind = 1;
        this.owner = activity;
        this.data = deviceName;
        this.extra = device;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0: {
                EnhancedLanSyncActivity activity = (EnhancedLanSyncActivity) this.owner;
                EditText codeInput = (EditText) this.extra;
                String target = (String) this.data;
                String code;
                // Null editor text counts as an empty code and gets the empty-code message below
                // instead of throwing.
                if (codeInput.getText() == null) {
                    code = "";
                } else {
                    code = CommonUtils.getTrimmedText(codeInput);
                }
                if (code.isEmpty()) {
                    activity.showMessage(activity.getString(2131887293));
                    break;
                }
                // The raw code and the key derived from it are both stored on the activity before
                // startSync runs with the chosen target.
                activity.pairingCode = code;
                activity.secretKey = FragmentStore.deriveKey(code);
                activity.showMessage(activity.getString(2131887335));
                activity.startSync(target);
                break;
            }
            case 1: {
                EnhancedLanSyncActivity activity = (EnhancedLanSyncActivity) this.owner;
                String deviceName = (String) this.data;
                BluetoothDevice device = (BluetoothDevice) this.extra;
                activity.showMessage(activity.getString(2131887315, deviceName));
                BleHelper manager = activity.bleHelper;
                Context context = manager.context;
                BleCallback listener = manager.callback;
                // If the helper reports inactive, the error goes to the BLE callback and no scan
                // stop, bonding or connection is attempted.
                if (!manager.isActive()) {
                    listener.onError(context.getString(2131888134));
                    break;
                }
                // Stop a running scan before connecting
                if (manager.scanning && manager.scanner != null) {
                    // The scan is stopped only while the helper is still active, but the scanning
                    // flag is cleared either way.
                    if (manager.isActive()) {
                        manager.scanner.stopScan(manager.scanCallback);
                    }
                    manager.scanning = false;
                }
                // Bonding is requested only when the bond state is not 12. A SecurityException
                // here is only logged, and the connection below still goes ahead.
                if (device.getBondState() != 12) {
                    try {
                        device.createBond();
                        listener.onStatus(context.getString(2131888137));
                    } catch (SecurityException e) {
                        Log.w("BluetoothSyncManager",
                                "\u53d1\u8d77\u914d\u5bf9\u5931\u8d25\uff08\u53ef\u80fd\u7f3a\u5c11 BLUETOOTH_CONNECT \u6743\u9650\uff09",
                                e);
                    }
                }
                // The GATT client is kept on the helper, and its callbacks are delivered through a
                // Handler on the main looper.
                manager.gattClient = device.connectGatt(manager.context, false, manager.clientCallback, 2, 1,
                        new Handler(Looper.getMainLooper()));
                listener.onStatus(context.getString(2131888128));
                break;
            }
            // The text of extra is passed first and data second, so the order the two EditTexts
            // were supplied in decides which value is which.
            case 2: {
                ((CredentialsCallback) this.owner).onCredentials(((EditText) this.extra).getText().toString(),
                        ((EditText) this.data).getText().toString());
                break;
            }
            case 3: {
                ExpenseEntryFragment fragment = (ExpenseEntryFragment) this.owner;
                EditText editText = (EditText) this.extra;
                OrderItem orderItem = (OrderItem) this.data;
                String text = CommonUtils.getTrimmedText(editText);
                // Blank input does nothing at all, not even a summary refresh.
                if (!TextUtils.isEmpty(text)) {
                    try {
                        int n = Integer.parseInt(text);
                        // Zero or a negative number removes the item. For example, "0" removes it,
                        // "150000" shows the limit toast and stores 99999, and "42" stores 42.
                        if (n <= 0) {
                            fragment.receiptItems.remove(orderItem);
                        } else {
                            if (n > 99999) {
                                ToastUtil.show(fragment.requireContext(), fragment.getString(2131886424, 99999));
                                n = 99999;
                                orderItem.quantity = Math.min(n, 99999);
                            } else {
                                n = n < 1 ? 1 : Math.min(n, 99999);
                                orderItem.quantity = n;
                            }
                        }
                        // The summary is recomputed after a removal or a quantity change, but not
                        // when parsing fails.
                        fragment.refreshSummary();
                    } catch (NumberFormatException numberFormatException) {
                        // Text that is not a valid int, including numbers past the int range, only
                        // shows a toast and leaves the item unchanged.
                        ToastUtil.show(fragment.requireContext(), fragment.getString(2131886392));
                    }
                }
                break;
            }
            case 4: {
                MixedListAdapter adapter = (MixedListAdapter) this.owner;
                androidx.recyclerview.widget.RecyclerView.ViewHolder holder = (androidx.recyclerview.widget.RecyclerView.ViewHolder) this.extra;
                InventoryItem inventoryItem = (InventoryItem) this.data;
                // While the holder's view still has a parent, only the view is cleared and the
                // item stays in the adapter.
                if (holder != null && holder.itemView.getParent() != null) {
                    ActivityChecks.clearView(holder);
                    break;
                }
                // The item is removed only if its id is still found, so a click for an item that
                // is already gone does nothing.
                int n = adapter.findPositionById(inventoryItem.getId());
                if (n < 0) break;
                adapter.removeItem(inventoryItem);
                break;
            }
            case 5: {
                SettingsActivity activity = (SettingsActivity) this.owner;
                TextInputEditText keywordInput = (TextInputEditText) this.extra;
                TextInputEditText daysInput = (TextInputEditText) this.data;
                String keywords = keywordInput.getText().toString().trim();
                String days = daysInput.getText().toString().trim();
                if (keywords.isEmpty()) {
                    ToastUtil.show(activity, activity.getString(2131888055));
                    break;
                }
                int n;
                try {
                    n = Integer.parseInt(days);
                    // Days must parse as an integer of at least 1; zero or less and non-numeric
                    // text each show their own toast and stop.
                    if (n < 1) {
                        ToastUtil.show(activity, activity.getString(2131888053));
                        break;
                    }
                } catch (NumberFormatException numberFormatException) {
                    ToastUtil.show(activity, activity.getString(2131888052));
                    break;
                }
                ArrayList list = new ArrayList<>();
                // Splits on either separator in the character class and drops blank pieces; for
                // example "milk, ,eggs" gives the list milk, eggs.
                for (String part : keywords.split("[,\uff0c]")) {
                    String keyword = part.trim();
                    if (keyword.isEmpty()) continue;
                    list.add(keyword);
                }
                // Input made only of separators and spaces passes the first check but leaves no
                // keywords, so it is rejected here.
                if (list.isEmpty()) {
                    ToastUtil.show(activity, activity.getString(2131888055));
                    break;
                }
                // The id comes from the current time in milliseconds, and the rule is named after
                // the first keyword, milk in the example above.
                String ruleId = "rule_" + System.currentTimeMillis();
                ExpiryRule rule = new ExpiryRule(ruleId, (String) list.get(0), list, n);
                // The stored rule list is loaded, extended and written back as a whole before the
                // record list is refreshed.
                ArrayList rules = DateParser2.load(activity);
                rules.add(rule);
                DateParser2.save(activity, rules);
                activity.refreshRecordList();
                ToastUtil.show(activity, activity.getString(2131888050));
                break;
            }
            default: {
                // Extra must be a Context that can return the clipboard service; the clip label
                // comes from a string resource and the clip text is the team's invite code.
                TeamFragment fragment = (TeamFragment) this.owner;
                Context context = (Context) this.extra;
                Team team = (Team) this.data;
                ((ClipboardManager) context.getSystemService("clipboard")).setPrimaryClip(
                        ClipData.newPlainText(fragment.getString(2131888307), team.getInviteCode()));
                fragment.showMessage(fragment.getString(2131886882));
            }
        }
    }
}
