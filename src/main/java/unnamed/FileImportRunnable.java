package unnamed;

import android.app.AlertDialog;
import android.net.Uri;
import android.text.InputType;
import android.widget.EditText;

import cn.ixmetec.hxhapp.MainActivity;

import java.io.File;

/**
 * Steps of the downloaded catalog on the main screen. Kind 0 imports the unpacked catalog file
 * the way a picked file is imported; kind 1 asks for the password of an archive that could not be
 * unpacked and unpacks it again with the answer.
 */
public final class FileImportRunnable implements Runnable {
    public final MainActivity activity;
    public final File file;
    public final byte kind;

    public FileImportRunnable(MainActivity activity, File file, byte kind) {
        this.activity = activity;
        this.file = file;
        this.kind = kind;
    }

    @Override
    public void run() {
        MainActivity activity = this.activity;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        switch (kind) {
            case 0:
                new ImportTask(activity).execute(new Uri[]{Uri.fromFile(file)});
                return;
            default: {
                EditText input = new EditText(activity);
                input.setId(android.R.id.input);
                input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                new AlertDialog.Builder(activity)
                        .setTitle("请输入商品数据包密码")
                        .setView(input)
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, new ExportPasswordClickListener(activity, file, (byte) 0))
                        .setNegativeButton(android.R.string.cancel, new ExportPasswordClickListener(activity, file, (byte) 1))
                        .show();
            }
        }
    }
}
