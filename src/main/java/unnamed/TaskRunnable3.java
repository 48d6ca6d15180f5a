/*
 * Runs one of several deferred jobs, selected by the kind byte and given an untyped target,
 * argument and int that run casts to the types that kind needs. Kind 0 delivers a work result,
 * kinds 1 and 2 dispatch activity results, and kind 3 syncs local products against inventory
 * items. Kinds 4 and 5 return a scanned barcode from two scanner screens, and any other kind
 * updates the splash screen's message and progress. A kind paired with the wrong objects fails
 * with ClassCastException when run.
 */
package unnamed;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.work.impl.model.WorkSpec;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.widget.TextView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import cn.ixmetec.hxhapp.AppDatabase;
import cn.ixmetec.hxhapp.AppDatabase_Impl;
import cn.ixmetec.hxhcheck.SmartBarcodeScannerActivity;
import cn.ixmetec.hxhcheck.SplashScreenActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;

public final class TaskRunnable3 implements Runnable {
    /**
     * Chooses the branch in run; the constructors only store it.
     */
    public final byte kind;
    public final Object target;
    public final Object argument;
    /**
     * Its meaning depends on kind: request code, sync mode, barcode format or progress value.
     */
    public final int value;

    public TaskRunnable3(Object obj, Object obj2, int i, byte b) {
        this.kind = b;
        this.target = obj;
        this.argument = obj2;
        this.value = i;
    }

    /**
     * Same fields as the first constructor, with the int before the argument.
     */
    public TaskRunnable3(ActivityResultRegistry resultRegistry, int i, Object obj, byte b) {
        this.kind = b;
        this.target = resultRegistry;
        this.value = i;
        this.argument = obj;
    }

    /**
     * Always kind 0; the WorkResult parameter is not stored, and run rebuilds the result from the
     * work record.
     */
    public TaskRunnable3(ExecutorBase executorBase, WorkResult workResult, WorkSpec workRecord, int i) {
        this.kind = (byte) 0;
        this.target = executorBase;
        this.argument = workRecord;
        this.value = i;
    }

    @Override
    public final void run() {
        byte b = this.kind;
        int i = this.value;
        Object obj = this.argument;
        Object obj2 = this.target;

        switch (b) {
            case 0: {
                ExecutorBase executorBase = (ExecutorBase) obj2;
                WorkSpec workRecord = (WorkSpec) obj;
                // The int goes to deliver unchanged, alongside the result built from the record.
                executorBase.deliver(WorkResult.from(workRecord), i);
                return;
            }
            case 1: {
                ActivityResultRegistry resultRegistry = (ActivityResultRegistry) obj2;
                ActivityResultContract.SynchronousResult synchronousResult = (ActivityResultContract.SynchronousResult) obj;
                // Without a registered callback the registry keeps the result until one is
                // registered.
                resultRegistry.dispatchResult(i, synchronousResult.getValue());
                return;
            }
            case 2: {
                ActivityResultRegistry resultRegistry = (ActivityResultRegistry) obj2;
                IntentSender.SendIntentException sendIntentException = (IntentSender.SendIntentException) obj;
                // Reports the failed intent sender as result code 0, Activity.RESULT_CANCELED,
                // with the exception attached under the intent-sender-request extra key.
                resultRegistry.dispatchResult(i, 0, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", sendIntentException));
                return;
            }
            // Every UI change here is posted with runOnUiThread, and each post is skipped when the
            // fragment has no activity, so a detached fragment ends the sync silently.
            case 3: {
                QuickActionsFragment quickActionsFragment = (QuickActionsFragment) obj2;
                Context context = (Context) obj;

                try {
                    AppDatabase instance = AppDatabase.getInstance(context);
                    ProductSink totpAccountDao = instance.totpAccountDao();
                    FragmentStore productDao = instance.productDao();
                    SharedPreferences preferences = PreferenceHelper.getPreferences(context);
                    // Missing preferences read as empty strings; an empty team id later selects
                    // all final products instead of a team query, and an empty team or user id
                    // stops the sync before any upload.
                    String trimOrEmpty = QuickActionsFragment.trimOrEmpty(preferences.getString("current_team_id", ""));
                    String trimOrEmpty2 = QuickActionsFragment.trimOrEmpty(preferences.getString("user_id", ""));
                    String trimOrEmpty3 = QuickActionsFragment.trimOrEmpty(preferences.getString("user_name", ""));

                    if (trimOrEmpty3.isEmpty()) {
                        trimOrEmpty3 = "";
                    }

                    boolean z2 = preferences.getBoolean("is_admin", false);
                    boolean isEmpty = trimOrEmpty.isEmpty();
                    List all = (List) DbTransactions.runQuery((AppDatabase_Impl) ((DialogActionHandler) totpAccountDao).database, true, false, new DaoQuery((byte) 3));
                    // No local products at all: show UI action 0 and stop.
                    if (all == null || all.isEmpty()) {
                        if (quickActionsFragment.getActivity() != null) {
                            quickActionsFragment.getActivity().runOnUiThread(new FragmentUiAction(quickActionsFragment, context, (byte) 0));
                        }
                        return;
                    }

                    // Local products keyed by barcode: {productName, returnable}
                    LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                    // Runs parallel to the map and holds full upload rows, including
                    // shelfLifeDays; it is used when the int is 1.
                    ArrayList arrayList = new ArrayList();
                    Iterator it = all.iterator();

                    while (it.hasNext()) {
                        Product product = (Product) it.next();
                        String trimOrEmpty8 = QuickActionsFragment.trimOrEmpty(product.barcode);
                        String trimOrEmpty9 = QuickActionsFragment.trimOrEmpty(product.productName);

                        // A product is skipped when its trimmed barcode or name is empty, and only
                        // the first product per barcode counts. E.g. products ("123","Milk","1")
                        // then ("123","Milk 2","0") keep only Milk with returnable "1".
                        if (!trimOrEmpty8.isEmpty() && !trimOrEmpty9.isEmpty() && !linkedHashMap2.containsKey(trimOrEmpty8)) {
                            String str4 = QuickActionsFragment.trimOrEmpty(product.returnable);
                            linkedHashMap2.put(trimOrEmpty8, new String[]{trimOrEmpty9, str4});
                            HashMap hashMap2 = new HashMap();
                            hashMap2.put("barcode", trimOrEmpty8);
                            hashMap2.put("productName", trimOrEmpty9);
                            hashMap2.put("returnable", str4);
                            hashMap2.put("shelfLifeDays", product.shelfLifeDays);
                            arrayList.add(hashMap2);
                        }
                    }

                    // Products existed but none had both a barcode and a name: UI action 1 and
                    // stop.
                    if (linkedHashMap2.isEmpty()) {
                        if (quickActionsFragment.getActivity() != null) {
                            quickActionsFragment.getActivity().runOnUiThread(new FragmentUiAction(quickActionsFragment, context, (byte) 1));
                        }
                        return;
                    }

                    // With a team id, items come from the CountTask query kind 8 for that team;
                    // without one, they come from getAllFinalProducts.
                    List listLocked = !isEmpty ? (List) DbTransactions.runQuery((AppDatabase_Impl) productDao.source, true, false, new CountTask(trimOrEmpty, (byte) 8)) : productDao.getAllFinalProducts();
                    LinkedHashMap linkedHashMap3 = new LinkedHashMap();
                    Iterator it2 = listLocked.iterator();

                    // Collect inventory items whose name or returnable flag differs from the local product
                    while (it2.hasNext()) {
                        InventoryItem inventoryItem = (InventoryItem) it2.next();
                        String trimOrEmpty4 = QuickActionsFragment.trimOrEmpty(inventoryItem.getBarcode());

                        // Items whose barcode has no local product are ignored.
                        if (!trimOrEmpty4.isEmpty() && linkedHashMap2.containsKey(trimOrEmpty4)) {
                            String[] strArr = (String[]) linkedHashMap2.get(trimOrEmpty4);
                            String str2 = strArr[0];
                            String str3 = strArr[1];
                            String trimOrEmpty5 = QuickActionsFragment.trimOrEmpty(inventoryItem.getProductName());
                            String trimOrEmpty6 = QuickActionsFragment.trimOrEmpty(inventoryItem.getReturnable());
                            // The change carries the local name and returnable, not the item's.
                            // E.g. item ("123","Milk ","0") trims to Milk, differs on returnable,
                            // and becomes the change (123, Milk, 1).
                            ProductChange productChange = new ProductChange();
                            productChange.barcode = trimOrEmpty4;
                            productChange.productName = str2;
                            productChange.returnable = str3;

                            if (!str2.equals(trimOrEmpty5) || !str3.equals(trimOrEmpty6)) {
                                // Several items with one barcode yield one entry, since later puts
                                // replace the value under the same key.
                                linkedHashMap3.put(trimOrEmpty4, productChange);
                            }
                        }
                    }

                    ArrayList listUnlocked = new ArrayList(linkedHashMap3.values());
                    int i3;
                    // The batch write goes through runQuery with the two flags reversed from the
                    // reads and returns the count used as i3; with no changes there is no write
                    // and the count is 0.
                    if (!listUnlocked.isEmpty()) {
                        i3 = ((Integer) DbTransactions.runQuery((AppDatabase_Impl) productDao.source, false, true, new DaoBatchWrite(productDao, listUnlocked, trimOrEmpty, (byte) 2))).intValue();
                    } else {
                        i3 = 0;
                    }

                    // Counts every loaded product, including skipped and duplicate ones.
                    int size = all.size();
                    // Without a team or user id the sync ends locally, reporting the product count
                    // and the written count.
                    if (isEmpty || trimOrEmpty2.isEmpty()) {
                        if (quickActionsFragment.getActivity() != null) {
                            quickActionsFragment.getActivity().runOnUiThread(new SyncSuccessCallback(quickActionsFragment, context, size, i3, (byte) 0));
                        }
                        return;
                    }

                    // Any int other than 1 uploads only the changed products; 1 uploads all kept
                    // local products.
                    if (i != 1) {
                        ArrayList arrayList2 = new ArrayList();
                        Iterator it3 = listUnlocked.iterator();

                        while (it3.hasNext()) {
                            ProductChange productChange2 = (ProductChange) it3.next();
                            HashMap hashMap = new HashMap();
                            hashMap.put("barcode", productChange2.barcode);
                            hashMap.put("productName", productChange2.productName);
                            hashMap.put("returnable", productChange2.returnable);
                            arrayList2.add(hashMap);
                        }

                        // Nothing changed: UI action 2 instead of an upload.
                        if (arrayList2.isEmpty()) {
                            if (quickActionsFragment.getActivity() != null) {
                                quickActionsFragment.getActivity().runOnUiThread(new FragmentUiAction(quickActionsFragment, context, (byte) 2));
                            }
                            return;
                        }

                        if (quickActionsFragment.getContext() == null || arrayList2.isEmpty()) {
                            return;
                        }

                        // The upload is handed to the EventBus executor with the team id, user id,
                        // user name, admin flag and written count; kind 0 marks a changes-only
                        // upload.
                        Context j = quickActionsFragment.getContext();
                        arrayList2.size();
                        ((ExecutorService) EventBus.getInstance().executor).execute(new ProductUploadTask(quickActionsFragment, trimOrEmpty, trimOrEmpty2, j, (ArrayList) arrayList2, trimOrEmpty3, z2, i3, (byte) 0));
                        return;
                    }

                    // Full upload with kind 1; with no context, nothing is sent and no UI action
                    // is shown.
                    if (quickActionsFragment.getContext() != null && !arrayList.isEmpty()) {
                        Context j2 = quickActionsFragment.getContext();
                        arrayList.size();
                        ((ExecutorService) EventBus.getInstance().executor).execute(new ProductUploadTask(quickActionsFragment, trimOrEmpty, trimOrEmpty2, j2, (ArrayList) arrayList, trimOrEmpty3, z2, i3, (byte) 1));
                        return;
                    }

                    return;
                } catch (Exception e) {
                    // Any exception from the queries or the write is shown through
                    // SyncErrorCallback kind 1; the sync does not retry.
                    if (quickActionsFragment.getActivity() != null) {
                        quickActionsFragment.getActivity().runOnUiThread(new SyncErrorCallback(quickActionsFragment, e, context, (byte) 1));
                    }

                    return;
                }
            }
            case 4: {
                SmartBarcodeScannerActivity smartBarcodeScannerActivity = (SmartBarcodeScannerActivity) obj2;
                String str5 = (String) obj;

                int defaultFlag = SmartBarcodeScannerActivity.DEFAULT_FLAG;
                Vibrator vibrator = smartBarcodeScannerActivity.vibrator;

                // Vibrates for 120 ms at the default amplitude (-1), and only when a vibrator
                // exists.
                if (vibrator != null && vibrator.hasVibrator()) {
                    smartBarcodeScannerActivity.vibrator.vibrate(VibrationEffect.createOneShot(120, -1));
                }

                Intent intent = new Intent();
                intent.putExtra("barcode", str5);
                // The format travels as a decimal string, so a receiver must parse it back to an
                // int; result -1 is RESULT_OK.
                intent.putExtra("format", String.valueOf(i));
                smartBarcodeScannerActivity.setResult(-1, intent);
                smartBarcodeScannerActivity.finish();
                return;
            }
            // Same steps as kind 4, for the other package's scanner activity.
            case 5: {
                cn.ixmetec.hxhapp.SmartBarcodeScannerActivity smartBarcodeScannerActivity2 = (cn.ixmetec.hxhapp.SmartBarcodeScannerActivity) obj2;
                String str6 = (String) obj;

                int noFlags = cn.ixmetec.hxhapp.SmartBarcodeScannerActivity.NO_FLAGS;
                Vibrator vibrator2 = smartBarcodeScannerActivity2.vibrator;

                if (vibrator2 != null && vibrator2.hasVibrator()) {
                    smartBarcodeScannerActivity2.vibrator.vibrate(VibrationEffect.createOneShot(120, -1));
                }

                Intent intent2 = new Intent();
                intent2.putExtra("barcode", str6);
                intent2.putExtra("format", String.valueOf(i));
                smartBarcodeScannerActivity2.setResult(-1, intent2);
                smartBarcodeScannerActivity2.finish();
                return;
            }
            // Every kind outside 0 to 5 lands here; the target must be a SplashScreenActivity.
            default: {
                SplashScreenActivity splashScreenActivity = (SplashScreenActivity) obj2;
                String str7 = (String) obj;

                int initialState = SplashScreenActivity.INITIAL_STATE;
                TextView messageText = splashScreenActivity.messageText;
                // Either view may be null, and each is updated only when present.
                if (messageText != null) {
                    messageText.setText(str7);
                }

                LinearProgressIndicator progressBarView = splashScreenActivity.progressBar;
                if (progressBarView != null) {
                    progressBarView.setIndeterminate(false);
                    // Switches the bar to determinate and animates it to the int, e.g. to 40 of
                    // the bar's maximum.
                    splashScreenActivity.progressBar.setProgressCompat(i, true);
                }

                return;
            }
        }
    }
}
