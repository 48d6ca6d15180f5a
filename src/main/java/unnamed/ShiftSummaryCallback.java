/*
 * Handles the result of a shift summary request by writing text into three views of
 * RetailShiftSummaryActivity. On error, totalView shows a message built from the exception. On
 * success, totalView gets the totals, cashView gets one line per entry in saleList, and countView
 * gets up to ten numbered rows from paymentList. A placeholder string is shown for a list that is
 * null or empty.
 */
package unnamed;

import android.widget.TextView;

import cn.ixmetec.hxhcheck.RetailShiftSummaryActivity;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Iterator;
import java.util.List;

public final class ShiftSummaryCallback implements SuccessCallback, ErrorCallback3 {
    public final RetailShiftSummaryActivity activity;
    public final byte kind;

    public ShiftSummaryCallback(RetailShiftSummaryActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onError(Exception e) {
        // The exception's message is inserted into a format string resource, so a null message is
        // formatted as whatever String.format does with null.
        this.activity.totalView.setText(this.activity.getString(2131886422, e.getMessage()));
    }

    @Override
    public void onSuccess(Object result) {
        ShiftSummary summary = (ShiftSummary) result;

        // The format resource receives six arguments in this order. Four are money-formatted
        // first. paidAmount and paidCount are passed unformatted.
        this.activity.totalView.setText(this.activity.getString(2131886517, summary.totalCount, RetailShiftSummaryActivity.MONEY_FORMAT.format(summary.totalAmount), RetailShiftSummaryActivity.MONEY_FORMAT.format(summary.saleAmount), RetailShiftSummaryActivity.MONEY_FORMAT.format(summary.saleCount), summary.paidAmount, summary.paidCount));
        if (summary.saleList != null && !summary.saleList.isEmpty()) {
            StringBuilder paySb = new StringBuilder();
            Iterator iterator = summary.saleList.iterator();

            while (iterator.hasNext()) {
                // saleList holds PaymentMethodTotal items, each rendered as method name, formatted
                // amount and order count.
                PaymentMethodTotal item = (PaymentMethodTotal) iterator.next();
                // A separator goes before every item except the first, so the text has no trailing
                // newline.
                if (paySb.length() > 0) {
                    paySb.append("\n");
                }

                paySb.append(this.activity.getString(2131886463, item.paymentMethod, RetailShiftSummaryActivity.MONEY_FORMAT.format(item.totalAmount), item.orderCount));
            }

            this.activity.cashView.setText(paySb.toString());
        } else {
            this.activity.cashView.setText(this.activity.getString(2131886438));
        }

        if (summary.paymentList != null && !summary.paymentList.isEmpty()) {
            StringBuilder itemSb = new StringBuilder();
            // Caps the list at ten rows. For example, 25 rows show only rows 1 to 10, and 3 rows
            // show 1 to 3.
            int maxItems = Math.min(10, summary.paymentList.size());

            for (int i = 0; i < maxItems; ++i) {
                // paymentList holds ProductSalesRow items. Each row is numbered from 1 and shows
                // product name, quantity and formatted amount.
                ProductSalesRow item = (ProductSalesRow) summary.paymentList.get(i);
                if (itemSb.length() > 0) {
                    itemSb.append("\n");
                }

                itemSb.append(i + 1).append(". ").append(item.productName).append("").append(item.totalQuantity).append("").append(RetailShiftSummaryActivity.MONEY_FORMAT.format(item.totalAmount));
            }

            this.activity.countView.setText(itemSb.toString());
        } else {
            this.activity.countView.setText(this.activity.getString(2131886441));
        }

    }
}
