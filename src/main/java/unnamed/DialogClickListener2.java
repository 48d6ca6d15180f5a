/*
 * Dialog click listener in two forms. Kind 0 logs out through the LoginManager target. Any other
 * kind takes the activity from a ViewBatchesClickListener target and may open the system document
 * picker.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ixmetec.hxhapp.ViewBatchesActivity;

import com.facebook.login.LoginManager;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    public final byte kind;
    public final Object target;

    public DialogClickListener2(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        byte b = this.kind;
        Object obj = this.target;
        switch (b) {
            case 0:
                // Kind 0 expects a LoginManager target, and any other target type throws
                // ClassCastException here.
                LoginManager loginManager = (LoginManager) obj;
                loginManager.logOut();
                return;
            default:
                ViewBatchesActivity host = ((ViewBatchesClickListener) obj).activity;
                // Items 0 and 1 do the same thing. Each starts an OPEN_DOCUMENT intent for
                // openable content of any MIME type, with request code 6 so the activity's result
                // handling can recognise it. Every other index, including negative button codes,
                // does nothing.
                if (i == 0) {
                    int mode = ViewBatchesActivity.DEFAULT_MODE;
                    Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                    intent.addCategory("android.intent.category.OPENABLE");
                    intent.setType("*/*");
                    host.startActivityForResult(intent, 6);
                    return;
                } else if (i == 1) {
                    int mode = ViewBatchesActivity.DEFAULT_MODE;
                    Intent intent2 = new Intent("android.intent.action.OPEN_DOCUMENT");
                    intent2.addCategory("android.intent.category.OPENABLE");
                    intent2.setType("*/*");
                    host.startActivityForResult(intent2, 6);
                    return;
                } else {
                    return;
                }
        }
    }
}
