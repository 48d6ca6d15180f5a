package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Tells the quick actions screen why a catalog upload stopped before sending anything: kind 0 no
 * local products, kind 1 none with both barcode and name, kind 2 no changes to send.
 */
public final class FragmentUiAction implements Runnable {
    public final QuickActionsFragment fragment;
    public final Context context;
    public final byte kind;

    public FragmentUiAction(QuickActionsFragment fragment, Context context, byte kind) {
        this.fragment = fragment;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        String message;
        switch (kind) {
            case 0:
                message = "本地没有商品数据";
                break;
            case 1:
                message = "本地没有条码和名称齐全的商品";
                break;
            default:
                message = "没有需要上传的商品变更";
                break;
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
