/*
 * Runs one of several click actions, chosen by the kind byte fixed at construction, for dialog
 * buttons and list items across the app. Each branch casts target and payload to the types it
 * expects and acts on the host activity, fragment or manager held in target. Many branches build a
 * further dialog, listener or background task from those objects. A kind that does not match the
 * objects passed in fails with a ClassCastException only when the user clicks. Several branches
 * use the which argument as an index into the payload, so the dialog's item order must match that
 * array.
 */
package unnamed;

import cn.ixmetec.hxhapp.R;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.nsd.NsdServiceInfo;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.ixmetec.hxhapp.LanSyncActivity;
import cn.ixmetec.hxhapp.SettingsActivity;
import cn.ixmetec.hxhapp.parse.ParseSyncManager;
import cn.ixmetec.hxhapp.ui.authenticator.AuthenticatorActivity;
import cn.ixmetec.hxhapp.ui.member.MemberManagementActivity;
import cn.ixmetec.hxhcheck.MainActivityWithNav;

import com.google.android.material.button.MaterialButton;

import java.io.File;
import java.net.InetAddress;
import java.security.SecureRandom;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.HttpUrl;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no state beyond its three final fields, so the same class serves unrelated dialogs by
 * varying kind.
 */
public final class ClickActionListener implements DialogInterface.OnClickListener {
    /**
     * Kinds 0 to 11 map to the cases below; every other value, including negative bytes, runs the
     * default branch, which expects a TeamFragment and a ParseSyncManager.
     */
    public final byte kind;
    /**
     * Host object the branch acts on; its runtime type must match the cast made in the branch for
     * kind.
     */
    public final Object target;
    /**
     * Per-click data for the branch, for example a URL, an input field, a JSON array of requests
     * or an array of labels.
     */
    public final Object payload;

    /**
     * Argument order is target, payload, kind; nothing is checked here, so a wrong pairing only
     * fails inside onClick.
     */
    public ClickActionListener(Object first, Object second, byte kind) {
        this.kind = kind;
        this.target = first;
        this.payload = second;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                AppUpdateManager updateManager = (AppUpdateManager) target;
                String downloadUrl = (String) payload;

                // Opens the URL in whatever app handles ACTION_VIEW; if no app handles it, or the
                // call otherwise throws, the exception message is formatted into a string resource
                // and passed to showError instead of escaping the dialog callback.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl));
                    updateManager.activity.startActivity(intent);
                } catch (Exception e) {
                    updateManager.showError(
                            updateManager.appContext.getString(2131888922, new Object[]{e.getMessage()}));
                }
                break;
            }
            case 1: {
                AuthenticatorActivity activity = (AuthenticatorActivity) target;
                DeviceInfo deviceInfo = (DeviceInfo) payload;

                int i;

                i = AuthenticatorActivity.DEFAULT_MODE;
                String teamName = activity.teamId;
                // The team switch is submitted to the shared EventBus as SwitchTask kind 2,
                // carrying the activity's current teamId and the chosen device.
                EventBus.getInstance().submit(new SwitchTask(activity, teamName, deviceInfo, (byte) 2));
                break;
            }
            case 2: {
                LegacyLoadCallback loadCallback = (LegacyLoadCallback) target;
                SyncRequest request = (SyncRequest) payload;
                // cb wraps the request for the load and listener reports back to the same
                // callback; OpenFileRunnable kind 4 receives both.
                DelegatingCallback cb = new DelegatingCallback(loadCallback, request, (byte) 4);
                ActionListener2 listener = new ActionListener2(loadCallback, (byte) 2);
                // The work is handed to AsyncTasks.EXECUTOR, so nothing here runs on the dialog's
                // thread.
                AsyncTasks.EXECUTOR.execute(new OpenFileRunnable(cb, listener, (byte) 4));
                break;
            }
            case 3: {
                QuickActionsFragment fragment = (QuickActionsFragment) target;
                // Only element 0 of the int array is read as the count.
                int count = ((int[]) payload)[0];
                fragment.pendingCount = count;
                fragment.setLoadingState(true);
                int pending = fragment.pendingCount;
                // A detached fragment has no Context, and in that case no task is posted.
                if (fragment.getContext() != null) {
                    Context context = fragment.getContext();
                    EventBus.getInstance().post(new TaskRunnable3(fragment, context, pending, (byte) 3));
                }

                break;
            }
            case 4: {
                LanSyncActivity activity = (LanSyncActivity) target;
                NsdServiceInfo serviceInfo = (NsdServiceInfo) payload;

                SecureRandom random = LanSyncActivity.secureRandom;

                // Without a resolved host there is no address to connect to, so the branch stops
                // after a toast and shows no password dialog.
                InetAddress serverAddress = serviceInfo.getHost();
                if (serverAddress == null) {
                    ToastUtil.show(activity, "无法解析设备地址，请重试");
                    return;
                }

                // Prefer the advertised device name over the raw service name
                String deviceName = serviceInfo.getAttributes().containsKey("deviceName")
                        ? new String((byte[]) serviceInfo.getAttributes().get("deviceName"))
                        : serviceInfo.getServiceName();

                // The visible-password variation shows the code as typed and turns off text
                // suggestions.
                EditText customInput = new EditText(activity);
                customInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                customInput.setHint("请输入对方设备的配对密码");

                AlertBuilder builder = new AlertBuilder(activity);
                AlertParams params = (AlertParams) builder.target;
                params.title = "输入配对密码";
                params.message = ExceptionFactory.concatArgs("请输入服务端设备 '", deviceName, "' 的配对密码，数据将使用 AES-GCM 加密传输。");
                builder.setCustomView(customInput);

                // The connect button hands the input field, service, resolved address and display
                // name to DialogClickHandler2 kind 0; the cancel button has no listener.
                builder.setPositiveButton("连接", new DialogClickHandler2(activity, customInput, serviceInfo, serverAddress, deviceName, (byte) 0));

                builder.setNegativeButton("取消", null);
                builder.show();
                break;
            }
            case 5: {
                LanSyncActivity activity = (LanSyncActivity) target;
                EditText customInput2 = (EditText) payload;
                SecureRandom random = LanSyncActivity.secureRandom;

                // Missing text yields an empty code, which fails the length check below. For
                // example, "abc12" has 5 characters and is rejected, while "123456" passes.
                String code = customInput2.getText() != null ? CommonUtils.getTrimmedText(customInput2) : "";
                if (code.length() < 6) {
                    ToastUtil.show(activity, "配对密码至少 6 位");
                    // Re-enabling the advertise button lets the user start again after a rejected
                    // code.
                    activity.advertiseButton.setEnabled(true);
                    return;
                }

                // Both fields are stored on the activity before the thread starts, so the task
                // created next can read them from the activity it is given.
                activity.pairingCode = code;
                activity.registrationListener = new ServiceRegistrationListener(activity);

                activity.serverThread = new Thread(new LanSyncTask(activity, (byte) 3));
                activity.serverThread.start();
                break;
            }
            case 6: {
                AtomicBoolean flag = (AtomicBoolean) target;
                CountDownLatch latch = (CountDownLatch) payload;
                // The flag is set before the latch is released, so a thread blocked in await sees
                // it as true once await returns.
                flag.set(true);
                latch.countDown();
                break;
            }
            case 7: {
                TaskScheduler2 scheduler = (TaskScheduler2) target;

                String urlText = ((EditText) payload).getText().toString();
                MainActivityWithNav mainActivity = (MainActivityWithNav) scheduler.activity;

                int defaultMode = MainActivityWithNav.DEFAULT_STATE;

                try {
                    // HttpUrl.parse returns null instead of throwing for text that is not a valid
                    // http or https URL; the null is turned into an exception so both failure
                    // paths reach the same catch.
                    HttpUrl parsed = HttpUrl.parse(urlText);

                    if (parsed == null) {
                        throw new IllegalArgumentException("Invalid URL: " + urlText);
                    }
                    // The canonical form from HttpUrl is stored, so a host typed as "Example.COM"
                    // is saved in lowercase.
                    mainActivity.downloadUrl = parsed.toString();

                    mainActivity.downloadCommodityList();
                } catch (Exception e) {
                    // A parse failure leaves downloadUrl unchanged, and the error is only printed.
                    e.printStackTrace();
                }
                break;
            }
            case 8: {
                MemberManagementActivity activity = (MemberManagementActivity) target;
                JSONArray requests = (JSONArray) payload;

                int def = MemberManagementActivity.DEFAULT_MODE;

                // which is the tapped list position and indexes the requests array directly;
                // optJSONObject returns null for an out-of-range index or a non-object entry, and
                // then no dialog opens.
                JSONObject request = requests.optJSONObject(which);
                if (request != null) {
                    // The member name falls back to a resource string, both device ids pass
                    // through maskDeviceId, and a missing device or request id becomes an empty
                    // string.
                    String message = activity.getString(2131888718, new Object[]{
                            request.optString("memberName", activity.getString(2131888744)),
                            activity.maskDeviceId(request.optString("oldDeviceId", "")),
                            activity.maskDeviceId(request.optString("newDeviceId", "")),
                            request.optString("requestId", "")
                    });
                    AlertBuilder builder2 = new AlertBuilder(activity, 0);
                    AlertParams params = (AlertParams) builder2.target;
                    params.title = activity.getText(2131888719);
                    params.message = message;

                    // Both buttons go to MemberActionListener with the same request, told apart by
                    // kinds 0 and 1.
                    builder2.setPositiveButton(2131888620, new MemberActionListener(activity, request, (byte) 0));

                    builder2.setNegativeButton(2131888777, new MemberActionListener(activity, request, (byte) 1));

                    // The neutral button is set directly on the params with no listener attached.
                    params.neutralButtonText = params.context.getText(2131888621);
                    params.neutralButtonListener = null;

                    builder2.show();
                }
                break;
            }
            case 9: {
                MemberManagementActivity activity = (MemberManagementActivity) target;
                AlertDialog2 dialog2 = (AlertDialog2) payload;

                int mode3 = MemberManagementActivity.DEFAULT_MODE;

                // The dialog passed as payload is wrapped in CompletionAction kind 0 and reaches
                // ensureSession through DelegatingCallback kind 28.
                CompletionAction action = new CompletionAction(dialog2, (byte) 0);
                activity.ensureSession(new DelegatingCallback(activity, action, (byte) 28), null);
                break;
            }
            case 10: {
                ExpenseEntryFragment fragment = (ExpenseEntryFragment) target;
                String[] paymentMethods = (String[]) payload;

                NumberFormat moneyFormat = ExpenseEntryFragment.MONEY_FORMAT;

                // The last entry opens the split-payment dialog instead of selecting a single method
                if (which == paymentMethods.length - 1) {
                    // An empty receipt list shows a toast instead of the split dialog.
                    if (!fragment.receiptItems.isEmpty()) {
                        View dialogView = fragment.getLayoutInflater().inflate(2131492940, null);
                        LinearLayout rowsContainer = dialogView.findViewById(R.id.rows_container);
                        TextView tvTotal = dialogView.findViewById(R.id.tv_total);
                        TextView tvCashTotal = dialogView.findViewById(R.id.tv_cash_total);
                        MaterialButton btnExpand = dialogView.findViewById(R.id.btn_expand);
                        double sum = fragment.sumAmounts();
                        tvTotal.setText(fragment.getString(2131886479, new Object[]{moneyFormat.format(sum)}));

                        ArrayList<ItemEntry> items = fragment.copyItems();
                        // With no existing split, one row holding the full sum under the current
                        // cash label is seeded, so the dialog never opens with no rows.
                        if (items.isEmpty()) {
                            items.add(new ItemEntry(fragment.cashLabel, sum));
                        }
                        // The same SumUpdater is given to each row and to the expand button;
                        // running it once after the rows are added fills in the totals before the
                        // dialog appears.
                        SumUpdater updater = new SumUpdater(fragment, rowsContainer, tvCashTotal, sum);

                        for (ItemEntry item : items) {
                            fragment.addItemRow(rowsContainer, item, updater);
                        }

                        updater.run();
                        // All three buttons are created without listeners; the show listener set
                        // below receives the sum, the fragment, the dialog and the rows container.
                        AlertDialog detailDialog = new AlertDialog.Builder(fragment.requireActivity(), 2131953223)
                                .setTitle(fragment.getString(2131886357))
                                .setView(dialogView)
                                .setPositiveButton(fragment.getString(2131886318), null)
                                .setNegativeButton(fragment.getString(2131886560), null)
                                .setNeutralButton(fragment.getString(2131886486), null)
                                .create();

                        btnExpand.setOnClickListener(new DispatchingClickListener(fragment, rowsContainer, updater, (byte) 3));

                        detailDialog.setOnShowListener(new DialogShowListener2(sum, fragment, detailDialog, rowsContainer));
                        detailDialog.show();
                    } else {
                        ToastUtil.show(fragment.requireContext(), fragment.getString(2131886311));
                    }
                } else {
                    // Any other position selects one method for the whole sum and clears any
                    // earlier split. For example, with methods {A, B, split} and which 1, B is
                    // given the full total.
                    String selected = paymentMethods[which];
                    fragment.cashLabel = selected;
                    fragment.selectedItems.clear();
                    fragment.selectedItems.add(new ItemEntry(selected, fragment.sumAmounts()));
                    fragment.totalAmountLabel.setText(fragment.getString(2131886518, new Object[]{selected, moneyFormat.format(fragment.sumAmounts())}));
                    fragment.updateTitle();
                }
                break;
            }
            case 11: {
                CacheClearHost host = (CacheClearHost) target;
                TextView cacheText = (TextView) payload;
                SettingsActivity settings = (SettingsActivity) host.activity;
                AppUpdateManager updateManager = settings.cacheHelper;
                long totalFiles = 0L;
                long totalBytes = 0L;
                // Delete cached update files, counting how many and how many bytes were removed
                try {
                    // Each file's length is read before deletion because File.length returns 0
                    // once the file is gone; only files whose delete succeeds are counted.
                    for (File file : updateManager.listCacheFiles()) {
                        long size = file.length();
                        if (file.delete()) {
                            totalFiles++;
                            totalBytes += size;
                            file.getName();
                        }
                    }
                } catch (Exception e) {
                    // An exception ends the loop but keeps the counts so far, and the label and
                    // toast below still run.
                    Log.e("AppUpdateManager", "清理更新缓存失败", e);
                }
                // The label shows a fresh getCacheSize result rather than the deleted total, so
                // files that could not be deleted are still included.
                cacheText.setText(settings.getString(2131887980, new Object[]{SettingsActivity.formatSize(settings.cacheHelper.getCacheSize())}));
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(settings, settings.getString(2131887979, new Object[]{Long.valueOf(totalFiles), SettingsActivity.formatSize(totalBytes)}), 0).show();
                break;
            }
            default: {
                TeamFragment fragment = (TeamFragment) target;
                ParseSyncManager manager = (ParseSyncManager) payload;

                // The sync is cancelled first, so the status update and the info toast run after
                // cancelSync has returned.
                manager.cancelSync(fragment.getString(2131888591));
                fragment.updateStatus(6, fragment.getString(2131888531));
                ToastManager tm = fragment.toastManager;
                Context ctx = fragment.getContext();
                String msg = fragment.getString(2131888532);
                tm.show(ctx, 0, "ℹ️ " + msg);
            }
        }

    }
}
