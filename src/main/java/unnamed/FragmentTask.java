/*
 * Runs one piece of team-screen or retail-screen work, chosen by the constructor used and by mode.
 * When retailFragment is set, mode is ignored, and the task empties the three retail order tables
 * inside one database transaction. Otherwise, modes 0 and 1 look up the current member, post a
 * mode 2 or 3 copy of this task through runOnUiThread, and then report a fixed message through a
 * sync error callback. Modes 2 and 3 show a loading dialog and a status line, and every other mode
 * opens the web-login scanner or asks for camera permission. The lightMode flag passes unchanged
 * from each task to the one it posts.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.sqlite.SQLiteConnection;

import cn.ixmetec.hxhapp.WebLoginScannerActivity;
import cn.ixmetec.hxhapp.parse.ParseSyncManager;

/**
 * Modes 0 and 1 look up the member and post their UI halves, modes 2 and 3, through runOnUiThread.
 * The default mode handles the scanner entry. Built for the retail screen, mode 2 empties its
 * orders with their lines and payments.
 */
public final class FragmentTask implements Runnable {

    /**
     * Read only when retailFragment is null.
     */
    public final byte mode;

    public final TeamFragment fragment;

    /**
     * Picks the string resources in modes 2 and 3, and picks the scanner path or a plain toast in
     * the default mode.
     */
    public final boolean lightMode;

    /**
     * When non-null, the task only clears the retail tables; fragment is null in that case.
     */
    public final ExpenseEntryFragment retailFragment;

    public FragmentTask(final TeamFragment fragment, final boolean lightMode, final long timeMillis, final byte mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.lightMode = lightMode;
        this.retailFragment = null;
    }

    public FragmentTask(final TeamFragment fragment, final boolean lightMode, final byte mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.lightMode = lightMode;
        this.retailFragment = null;
    }

    /**
     * Builds a task that ignores mode and only runs the retail clearing path.
     */
    public FragmentTask(final ExpenseEntryFragment retailFragment, final byte mode) {
        this.mode = mode;
        this.fragment = null;
        this.lightMode = false;
        this.retailFragment = retailFragment;
    }

    @Override
    public void run() {
        if (retailFragment != null) {
            // The child tables, payments and items, are emptied before retail_orders, so no row is
            // left referring to a deleted order. The lambda must return a value, hence the return
            // of null.
            DbTransactions.run(retailFragment.appDatabase, false, true, connection -> {
                OpenHelperImpl.execSQL((SQLiteConnection) connection, "DELETE FROM retail_order_payments");
                OpenHelperImpl.execSQL((SQLiteConnection) connection, "DELETE FROM retail_order_items");
                OpenHelperImpl.execSQL((SQLiteConnection) connection, "DELETE FROM retail_orders");
                return null;
            });
            return;
        }
        boolean isDegradeMode = lightMode;
        switch (mode) {
            case 0 -> {
                try {
                    // A missing member posts ActionRunnable 26 and stops. UI posts are skipped
                    // whenever the fragment has no activity, meaning it is detached.
                    TeamMember member = fragment.memberDao.findEntityById(fragment.userId);
                    if (member == null) {
                        if (fragment.getActivity() != null) {
                            fragment.getActivity().runOnUiThread(new ActionRunnable(fragment, (byte) 26));
                        }
                        return;
                    }
                    MemberNames.displayName(fragment.memberDao, member);
                    if (fragment.getActivity() != null) {
                        // The posted copy runs the mode 2 branch on the UI thread with the same
                        // lightMode.
                        fragment.getActivity().runOnUiThread(new FragmentTask(fragment, isDegradeMode, (byte) 2));
                    }
                    ParseSyncManager.getInstance(fragment.getContext());
                    SyncErrorCallback callback = new SyncErrorCallback(fragment);
                    // Both branches pass the same text, so the error callback receives this
                    // message whatever lightMode is.
                    if (isDegradeMode) {
                        callback.onError("国内2H2G轻量模式已暂停此高负载功能，日常批次记录和单条云同步不受影响");
                    } else {
                        callback.onError("国内2H2G轻量模式已暂停此高负载功能，日常批次记录和单条云同步不受影响");
                    }
                } catch (Exception e) {
                    if (fragment.getActivity() != null) {
                        fragment.getActivity().runOnUiThread(new ShowErrorTask(fragment, e, (byte) 5));
                    }
                }
            }
            case 1 -> {
                try {
                    // Same flow as mode 0, but a missing member posts ActionRunnable 29, and the
                    // UI half is mode 3 with AdminSyncCallback.
                    TeamMember member = fragment.memberDao.findEntityById(fragment.userId);
                    if (member == null) {
                        if (fragment.getActivity() != null) {
                            fragment.getActivity().runOnUiThread(new ActionRunnable(fragment, (byte) 29));
                        }
                        return;
                    }
                    MemberNames.displayName(fragment.memberDao, member);
                    "管理员".equals(member.getRole());
                    if (fragment.getActivity() != null) {
                        fragment.getActivity().runOnUiThread(new FragmentTask(fragment, isDegradeMode, (byte) 3));
                    }
                    ParseSyncManager.getInstance(fragment.getContext());
                    AdminSyncCallback callback = new AdminSyncCallback(fragment);
                    if (isDegradeMode) {
                        callback.onError("国内2H2G轻量模式已暂停此高负载功能，日常批次记录和单条云同步不受影响");
                    } else {
                        callback.onError("国内2H2G轻量模式已暂停此高负载功能，日常批次记录和单条云同步不受影响");
                    }
                } catch (Exception e) {
                    if (fragment.getActivity() != null) {
                        fragment.getActivity().runOnUiThread(new ShowErrorTask(fragment, e, (byte) 7));
                    }
                }
            }
            case 2 -> {
                // Example: with lightMode true, the first resource id gives the dialog text and
                // the status text; with false, the second id is used for each.
                String msg = fragment.getString(isDegradeMode ? 2131888457 : 2131888458);
                fragment.showLoadingDialog(msg);
                // Status code 2 is paired with a text that depends on lightMode, and mode 3 uses a
                // different non-light text.
                fragment.updateStatus(2,
                        isDegradeMode ? fragment.getString(2131888529) : fragment.getString(2131888528));
            }
            case 3 -> {
                String msg = fragment.getString(isDegradeMode ? 2131888351 : 2131888350);
                fragment.showLoadingDialog(msg);
                fragment.updateStatus(2,
                        isDegradeMode ? fragment.getString(2131888529) : fragment.getString(2131888526));
            }
            default -> {
                // Without lightMode, the scanner is never opened, and only a toast is shown.
                if (isDegradeMode) {
                    Context ctx = fragment.getContext();
                    if (ctx == null) {
                        return;
                    }
                    // When permission is granted, the context is read again and checked for null
                    // before the scanner activity starts, because the fragment may have detached
                    // in between.
                    int permissionStatus = PermissionRequester.checkSelfPermission(
                            ctx,
                            android.Manifest.permission.CAMERA);
                    if (permissionStatus == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                        Context ctx2 = fragment.getContext();
                        if (ctx2 == null) {
                            return;
                        }
                        fragment.startActivity(
                                new Intent(ctx2,
                                        WebLoginScannerActivity.class));
                    } else {
                        // The toast is shown only while the fragment is attached, since getString
                        // needs an attached fragment.
                        if (fragment.isAdded()) {
                            ToastUtil.show(
                                    ctx,
                                    fragment.getString(2131888284));
                        }

                        // Request code 501 is what the fragment's permission-result handling sees
                        // when the user answers.
                        fragment.requestPermissions(
                                new String[]{android.Manifest.permission.CAMERA},
                                501);
                    }
                } else {
                    ToastUtil.show(
                            fragment.getContext(),
                            fragment.getString(2131888992));
                }
            }
        }
    }

}
