/*
 * One click listener shared by several screens: kind selects the action, and four Object slots
 * carry that action's arguments. Each onClick branch casts the slots to the types it expects, so
 * the constructor must match the kind. The typed constructors fix kind 4, which reaches the
 * default nickname branch, and kind 3. The general constructor accepts any kind, with its slots in
 * first-to-fourth order. A mismatched slot fails with ClassCastException only when the button is
 * clicked.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.ixmetec.hxhapp.SettingsActivity;
import cn.ixmetec.hxhapp.SmartBarcodeScannerActivity;
import cn.ixmetec.hxhapp.datebarcode.DateBarcodeManageActivity;

import java.io.IOException;
import java.text.DecimalFormat;

public final class ViewClickListener implements android.view.View.OnClickListener {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object fourth;
    public final Object third;

    /**
     * The dialog goes into fourth and the string into third, matching the casts in the default
     * branch.
     */
    public ViewClickListener(TeamFragment teamFragment, EditText editText, AlertDialog2 alertDialog2, String str) {
        this.kind = (byte) 4;
        this.first = teamFragment;
        this.second = editText;
        this.fourth = alertDialog2;
        this.third = str;
    }

    public ViewClickListener(MultiTypeHolder multiTypeHolder, String str, EditText editText, EditText editText2) {
        this.kind = (byte) 3;
        this.first = multiTypeHolder;
        this.third = str;
        this.second = editText;
        this.fourth = editText2;
    }

    /**
     * All argument slots are null, which suits only branches that read nothing but first, such as
     * kind 6.
     */
    public ViewClickListener(QuickActionsFragment quickActionsFragment, byte b) {
        this(quickActionsFragment, null, null, null, b);
    }

    public ViewClickListener(Object object, Object object2, Object object3, Object object4, byte b) {
        this.kind = b;
        this.first = object;
        this.second = object2;
        this.third = object3;
        this.fourth = object4;
    }

    @Override
    public final void onClick(View view) {
        byte b = this.kind;
        Object third = this.third;
        Object fourth = this.fourth;
        Object second = this.second;
        Object first = this.first;
        switch (b) {
            case 0: {
                MemberCardHolder itemActions = (MemberCardHolder) first;
                Context context = (Context) second;
                String s = (String) third;
                String s1 = (String) fourth;
                // The adapter's host must be a DateBarcodeFragment. The third slot is passed to
                // the dialog, and the fourth to the callback, which has its own kind 9.
                DateBarcodeFragment dateBarcodeFragment = (DateBarcodeFragment) itemActions.adapter.host;
                String string = dateBarcodeFragment.getString(2131886979);
                String string2 = dateBarcodeFragment.getString(2131886974);
                String string3 = dateBarcodeFragment.getString(2131886975);
                ViewFactory.showInputDialog(context, string, string2, s, true, string3,
                        new DelegatingCallback(itemActions, s1, (byte) 9));
                return;
            }
            case 1: {
                ExpenseEntryFragment expenseEntryFragment = (ExpenseEntryFragment) first;
                EditText editText = (EditText) second;
                EditText editText2 = (EditText) third;
                BatchSyncTask batchSyncTask = (BatchSyncTask) fourth;
                DecimalFormat decimalFormat = ExpenseEntryFragment.MONEY_FORMAT;
                // The checks run in this order: blank name, then port range, then the submitting
                // flag. Each failed check stops with its own toast before any server is started.
                String trimmedText = CommonUtils.getTrimmedText(editText);
                if (TextUtils.isEmpty(trimmedText)) {
                    ToastUtil.showWarning(expenseEntryFragment.requireContext(), expenseEntryFragment.getString(2131886512));
                    return;
                }
                // An empty or non-numeric port field falls back to 8081 instead of failing. A
                // typed value still faces the range check, so 80 is rejected.
                int BASE_BALANCE = 8081;
                try {
                    BASE_BALANCE = Integer.parseInt(editText2.getText().toString().trim());
                } catch (NumberFormatException ignored) {
                }
                if (BASE_BALANCE < 1024 || BASE_BALANCE > 65535) {
                    ToastUtil.showWarning(expenseEntryFragment.requireContext(), expenseEntryFragment.getString(2131886469));
                    return;
                }
                if (expenseEntryFragment.submitting) {
                    ToastUtil.showInfo(expenseEntryFragment.requireContext(), expenseEntryFragment.getString(2131886506));
                    return;
                }
                // Try up to ten consecutive ports, starting at the requested one
                for (int i = 0; i < 10; i++) {
                    // Starting from 65530, only ports 65530 to 65535 are tried before the break.
                    // Starting from 8080, ports 8080 to 8089 are tried.
                    int BASE_FEE = BASE_BALANCE + i;
                    if (BASE_FEE > 65535) break;
                    try {
                        if (false) throw (IOException) null;
                        OrderExportServer orderExportServer = new OrderExportServer(expenseEntryFragment.requireContext(), BASE_FEE, trimmedText);
                        orderExportServer.start(false);
                        // Fragment state changes only after start returns without an IOException,
                        // so a failed port leaves submitting false and the loop moves on.
                        expenseEntryFragment.pendingDialogHolder = orderExportServer;
                        expenseEntryFragment.dialogShowCount = BASE_FEE;
                        expenseEntryFragment.submitting = true;
                        String szIp = ContextUtils.getLocalIpAddress(expenseEntryFragment.requireContext());
                        StringBuilder sbUrl = new StringBuilder("http://");
                        String displayIp = TextUtils.isEmpty(szIp) ? expenseEntryFragment.getString(2131886423) : szIp;
                        sbUrl.append(displayIp).append(":").append(BASE_FEE);
                        String szInfo = sbUrl.toString();
                        ToastUtil.showSuccess(expenseEntryFragment.requireContext(), expenseEntryFragment.getString(2131886510, new Object[]{szInfo}));
                        // batchSyncTask runs only after a successful start, and only after the
                        // state and toast updates.
                        batchSyncTask.run();
                        return;
                    } catch (IOException e) {
                        Log.w("PriceQueryFragment", "" + BASE_FEE + " 启动失败，尝试下一个端口", e);
                    }
                }
                // Reached when all ten ports fail, or when the range passes 65535 first.
                ToastUtil.showError(expenseEntryFragment.requireContext(), expenseEntryFragment.getString(2131886508));
                return;
            }
            case 2: {
                ExpenseEntryFragment expenseEntryFragment = (ExpenseEntryFragment) first;
                LinearLayout linearLayout = (LinearLayout) second;
                View view2 = (View) third;
                SumUpdater sumUpdater = (SumUpdater) fourth;
                DecimalFormat decimalFormat = ExpenseEntryFragment.MONEY_FORMAT;
                // A container with one child or fewer is left unchanged. After a removal,
                // sumUpdater runs so the total reflects the remaining rows.
                if (linearLayout.getChildCount() <= 1) {
                    ToastUtil.showWarning(expenseEntryFragment.requireContext(), expenseEntryFragment.getString(2131886421));
                    return;
                }
                linearLayout.removeView(view2);
                sumUpdater.run();
                return;
            }
            case 3: {
                MultiTypeHolder multiTypeHolder = (MultiTypeHolder) first;
                DateBarcodeEditor dateBarcodeEditor = new DateBarcodeEditor((String) third, (EditText) second, (EditText) fourth, (byte) 20);
                DateBarcodeManageActivity dateBarcodeManageActivity = (DateBarcodeManageActivity) multiTypeHolder.target;
                // The handle is assigned before the launch, so it is already set when any result
                // from this launch comes back.
                dateBarcodeManageActivity.requestHandle = dateBarcodeEditor;
                dateBarcodeManageActivity.scanLauncher.launch(SmartBarcodeScannerActivity.createIntent(dateBarcodeManageActivity));
                return;
            }
            case 6: {
                QuickActionsFragment quickActionsFragment = (QuickActionsFragment) first;
                quickActionsFragment.startActivity(new Intent(quickActionsFragment.requireContext(), SettingsActivity.class));
                return;
            }
            default: {
                TeamFragment teamFragment = (TeamFragment) first;
                EditText editText = (EditText) second;
                AlertDialog2 alertDialog = (AlertDialog2) fourth;
                String s = (String) third;
                String nickname = CommonUtils.getTrimmedText(editText);
                // An empty trimmed nickname marks the field with an error and keeps the dialog
                // open. Otherwise the dialog closes, a loading dialog appears, and a task holding
                // the third slot and the nickname is handed to runInBackground.
                if (nickname.isEmpty()) {
                    editText.setError(teamFragment.getString(2131888273));
                } else {
                    alertDialog.dismiss();
                    teamFragment.showLoadingDialog(teamFragment.getString(2131888297));
                    TeamFragment.runInBackground(new TaskRunnable2(teamFragment, s, nickname, (byte) 11));
                }
            }
        }
    }
}
