package unnamed;

import cn.ixmetec.hxhapp.EnhancedLanSyncActivity;
import cn.ixmetec.hxhapp.MainActivity;

/**
 * Reports a failure on the UI thread. With a catalog download handler (kinds 0 to 5) the main
 * screen closes its progress dialog and says what went wrong: 0 no network, 1 the request
 * failed, 2 no password for the encrypted archive, 3 the archive holds no usable catalog, 4 the
 * archive could not be unpacked, 5 the server refused. With the team tab, kind 8 is a failed
 * member identity scan and kind 9 a failed invite scan; with the LAN sync screen, a failed import.
 */
public final class ErrorRunnable implements Runnable {
    public final Object target;
    public final Exception error;
    public final byte kind;

    public ErrorRunnable(Object target, byte kind) {
        this(target, null, kind);
    }

    public ErrorRunnable(Object target, Exception error, byte kind) {
        this.target = target;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (target instanceof MultiTypeHandler) {
            MainActivity activity = (MainActivity) ((MultiTypeHandler) target).target;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            activity.progressDialog.notifyRetry();
            ToastUtil.show(activity, catalogMessage());
            return;
        }
        String message = error == null ? "" : String.valueOf(error.getMessage());
        if (target instanceof TeamFragment) {
            TeamFragment fragment = (TeamFragment) target;
            fragment.dismissProgress();
            if (kind == 8) {
                fragment.inviteCodeCache = null;
                fragment.showMessage(fragment.getString(2131888410, message));
            } else {
                fragment.teamNameCache = null;
                fragment.showMessage(fragment.getString(2131888463, message));
            }
            return;
        }
        EnhancedLanSyncActivity activity = (EnhancedLanSyncActivity) target;
        if (!activity.isFinishing()) {
            ToastUtil.showError(activity, "同步数据导入失败：" + message);
        }
    }

    private String catalogMessage() {
        switch (kind) {
            case 0:
                return "网络连接失败，请检查网络设置后重试";
            case 1:
                return "商品数据下载失败，请稍后重试";
            case 2:
                return "商品数据包缺少解压密码，改为从服务器获取";
            case 3:
                return "商品数据包中没有可导入的文件";
            case 4:
                return "商品数据包解压失败";
            default:
                return "服务器返回错误，商品数据下载失败";
        }
    }
}
