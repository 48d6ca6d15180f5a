package unnamed;

import android.util.Log;
import android.widget.ArrayAdapter;

import java.util.List;

import cn.ixmetec.hxhapp.MainActivity;

/**
 * One step handed to a thread or a handler, chosen by kind: 2 and 3 hand a background result or
 * error to its listener on the main thread; 6 loads the scanner's OCR engine; 12 reports a failed cloud catalog import on the main
 * screen; 13 offers the areas read from the database as the main screen's suggestions; 21 stores
 * an offline operation in the queue, dropping it when that fails; 26 runs the retail screen's
 * search for the text typed so far.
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
