package unnamed;

import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import java.io.File;
import java.util.List;

import cn.ixmetec.hxhapp.EditProductActivity;
import cn.ixmetec.hxhapp.EnhancedLanSyncActivity;
import cn.ixmetec.hxhapp.LanSyncActivity;
import cn.ixmetec.hxhapp.MainActivity;
import cn.ixmetec.hxhapp.ProductBatchRoundDiffActivity;
import cn.ixmetec.hxhapp.parse.ParseSyncManager;

/**
 * One step handed to a thread or a handler, chosen by kind: 0 reports a failed save of the edit
 * screen; 1 shows the LAN sync host's completion; 2 and 3 hand a background result or error to its
 * listener on the main thread; 4 runs a completion step, then its follow-up when that is a
 * runnable; 6 loads the scanner's OCR engine; 7 and 8 report the LAN sync server's start and sync
 * failures; 12 reports a failed cloud catalog import on the main screen; 13 offers the areas read
 * from the database as the main screen's suggestions; 14 reports a batch sync that the cloud
 * refused and that waits in the offline queue; 16 imports a downloaded catalog; 20 releases a team
 * operation's key when its timeout fires; 21 stores an offline operation in the queue, dropping it
 * when that fails; 22 writes a batch's server version; 26 runs the retail screen's search for the
 * text typed so far; 27 tells the work listeners that a work item will not run; 28 shares the
 * round difference workbook and 29 reports its failed export.
 */
public final class OpenFileRunnable implements Runnable {
    public final Object target;
    public final Object argument;
    public final byte kind;

    public OpenFileRunnable(Object target, Object argument, byte kind) {
        this.target = target;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ToastUtil.show((EditProductActivity) target, "保存失败: " + ((Exception) argument).getMessage());
                return;
            case 1:
                new LanSyncRunnable((EnhancedLanSyncActivity) target, (byte) 10).run();
                return;
            case 4:
                ((CompletionListener) target).onCompleted();
                if (argument instanceof Runnable) {
                    ((Runnable) argument).run();
                }
                return;
            case 7:
                ((LanSyncActivity) target).showStatus("服务启动失败: " + ((Exception) argument).getMessage());
                return;
            case 8: {
                String message = "同步失败: " + ((Exception) argument).getMessage();
                ((LanSyncActivity) target).showStatus(message);
                ToastUtil.show((LanSyncActivity) target, message);
                return;
            }
            case 14:
                ((MainActivity) target).showSnackbar("同步失败，已加入离线队列: " + ((Exception) argument).getMessage());
                return;
            case 16: {
                MainActivity activity = (MainActivity) ((TypedDelegate) target).extra;
                new ActivityTask(activity, (byte) 1).run();
                new FileImportRunnable(activity, new File((String) argument), (byte) 0).run();
                return;
            }
            case 20:
                ((SyncTracker) target).record((String) argument);
                return;
            case 22:
                ((ParseSyncManager) target).database.productDao().updateEntity((InventoryItem) argument);
                return;
            case 27: {
                WorkProcessor processor = (WorkProcessor) target;
                synchronized (processor.lock) {
                    for (Object listener : processor.listeners) {
                        ((WorkCompletionListener) listener).notifyState((WorkGenerationalId) argument, false);
                    }
                }
                return;
            }
            case 28: {
                ProductBatchRoundDiffActivity activity = (ProductBatchRoundDiffActivity) target;
                DiffExportTask.shareWorkbook(activity, (File) argument, activity.getString(2131886513));
                return;
            }
            case 29: {
                ProductBatchRoundDiffActivity activity = (ProductBatchRoundDiffActivity) target;
                Toast.makeText(activity, activity.getString(2131886397, ((Exception) argument).getMessage()), Toast.LENGTH_LONG).show();
                return;
            }
            case 2:
                ((SuccessListener) target).onSuccess(argument);
                return;
            case 3:
                ((ErrorCallback3) target).onError((Exception) argument);
                return;
            case 12: {
                MainActivity activity = (MainActivity) target;
                Exception e = (Exception) argument;
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    activity.progressDialog.notifyRetry();
                }
                ToastUtil.showStyled(activity, e.getMessage() != null ? e.getMessage() : "导入失败，请稍后在设置中手动导入", true, 1);
                return;
            }
            case 13: {
                MainActivity activity = (MainActivity) target;
                activity.areaAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_dropdown_item_1line, (List) argument);
                activity.categoryInput.setAdapter(activity.areaAdapter);
                return;
            }
            case 6:
                ((OcrDecoder) target).warmUp((android.content.Context) argument);
                return;
            case 26:
                ((ExpenseEntryFragment) target).searchProducts((String) argument);
                return;
            case 21:
                try {
                    ((OfflineOperationManager) target).insertOperation((OfflineOperation) argument);
                } catch (Exception e) {
                    Log.w("OfflineOperationManager", "", e);
                }
                return;
        }
    }
}
