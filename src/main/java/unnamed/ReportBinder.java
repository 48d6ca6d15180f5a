/*
 * Binds a fragment and three untyped values to one of several callbacks, with kind or the chosen
 * constructor deciding how the values are cast. As an input callback, kind 0 submits a revoke
 * status change through an ItemFragment, and every other kind voids a date-barcode print job
 * through ApiClient. The error and success callbacks treat owner as an ExpenseEntryFragment and
 * fill the three views held in the other fields.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.ixmetec.hxhapp.datebarcode.DateBarcodeManageActivity;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class ReportBinder implements InputCallback, ErrorCallback3, SuccessCallback{
   public final byte kind;
    public final Object first;
    public final Object second;
    public final androidx.fragment.app.Fragment owner;
    public final Object third;

    public ReportBinder(androidx.fragment.app.Fragment owner, Object first, Object second , Object third, byte kind2) {
        kind = kind2;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * This constructor fixes kind 3 and stores the print log id in first, the activity in second
     * and the holder in third, which is the layout the default branch of onInput expects.
     */
    public ReportBinder(PrintJobListFragment printJobListFragment, FragmentActivity fragmentHost, MultiTypeHolder multiTypeHolder, String str) {
        this.kind = (byte) 3;
        this.owner = printJobListFragment;
        this.second = fragmentHost;
        this.third = multiTypeHolder;
        this.first = str;
    }

    @Override
    public void onInput(String str) {
        switch (kind) {
            case 0:
                ((ItemFragment) owner).submitStatusChange("revoke", (String) first, (String) second, (String) third, str);
                return;
            default:
                PrintJobListFragment printJobListFragment = (PrintJobListFragment) this.owner;
                FragmentActivity fragmentHost = (FragmentActivity)this.second;
                MultiTypeHolder multiTypeHolder = (MultiTypeHolder)this.third;
                String str2 = (String) this.first;
                // The team id is read from the DateBarcodeManageActivity that the holder targets,
                // so a holder aimed at another type fails this cast.
                String str3 = ((DateBarcodeManageActivity)multiTypeHolder.target).teamId;
                TypedDelegate callback = new TypedDelegate((byte) 9, printJobListFragment, fragmentHost, false);
                Handler handler = ApiClient.handler;
                HashMap hashMap = new HashMap();
                // The print log id is always trimmed and must not be null. The reason is sent only
                // when it has non-blank text: input "  lost " sends reason "lost", and "   " sends
                // no reason key.
                hashMap.put("printLogId", str2.trim());
                if (str != null && !str.trim().isEmpty()) {
                    hashMap.put("reason", str.trim());
                }
                ApiClient.send(fragmentHost, "voidDateBarcodePrintJob", str3, hashMap, true, callback);
                return;
        }
    }

    @Override
    public void onError(Exception exc) {
        final ExpenseEntryFragment q = (ExpenseEntryFragment) this.owner;
        View view = (View) this.first;
        View errorView = (View) this.second;
        TextView title = (TextView) this.third;
        DecimalFormat moneyFormat = ExpenseEntryFragment.MONEY_FORMAT;
        // 8 and 0 are View.GONE and View.VISIBLE, so the first view is hidden and the error view
        // shown. The title then gets a resource string formatted with the exception message.
        view.setVisibility(8);
        errorView.setVisibility(0);
        title.setText(q.getString(2131886482, exc.getMessage()));
    }

    @Override
    public void onSuccess(Object obj) {
        final ExpenseEntryFragment q = (ExpenseEntryFragment) this.owner;
        TextView title = (TextView) this.first;
        final ContactEntity contact = (ContactEntity) this.second ;
        TextView price = (TextView) this.third;
        SnapshotResult detail = (SnapshotResult) obj;

            String sb;
            List list = detail.categories;
            // When there are payments, each goes on its own line as method, full-width colon, yuan
            // sign and formatted amount, followed by the order note if present. Without
            // payments, the order's payment method is formatted instead.
            if (list != null && !list.isEmpty()) {
                StringBuilder sb2 = new StringBuilder(q.getString(2131886465));
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    RetailOrderPayment charge = (RetailOrderPayment) it.next();
                    sb2.append("\n").append(charge.paymentMethod).append("："
                    ).append("￥").append(ExpenseEntryFragment.MONEY_FORMAT.format(charge.amount));
                }
                // The note is appended once after the last payment line, not once per payment.
                if (!TextUtils.isEmpty(contact.note)) {
                    sb2.append(q.getString(2131886521, contact.note));
                }
                sb = sb2.toString();
            } else {
                sb = q.getString(2131886464, contact.paymentMethod);
            }
            title.setText(sb);
            List list2 = detail.settings;
            // A null or empty item list shows a fixed resource string instead.
            if (list2 == null || list2.isEmpty()) {
                sb = q.getString(2131886435);
            } else {
                StringBuilder sb3 = new StringBuilder();
                // Each item after the first is preceded by a newline, and each item spans two
                // lines. The first line holds the number, name, quantity and formatted amount; the
                // second holds the barcode indented by three spaces, with an optional
                // specification. The second item starts "2. " because the number is i + 1.
                for (int i = 0; i < list2.size(); i++) {
                    RetailOrderItem item = (RetailOrderItem) list2.get(i);
                    if (i > 0) {
                        sb3.append("\n");
                    }
                    sb3.append(i + 1).append(". "
                    ).append(item.productName).append(" ×"
                    ).append(item.quantity).append(" ￥"
                    ).append(ExpenseEntryFragment.MONEY_FORMAT.format(item.lineAmount)).append("\n   "
                    ).append(item.barcode);
                    if (!TextUtils.isEmpty(item.specification)) {
                        sb3.append(" · "
                        ).append(item.specification);
                    }
                }
                sb = sb3.toString();
            }
            price.setText(sb);

    }
}
