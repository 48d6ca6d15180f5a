/*
 * Serves a settings fragment as error callback, success callback and background task at once, with
 * mode choosing which string resources the callbacks show. Both callbacks first dismiss the
 * progress dialog and then show a toast. call performs the background work, and its Boolean result
 * is what onSuccess receives.
 */
package unnamed;

import androidx.room.RoomDatabase;

import cn.ixmetec.hxhcheck.AppDatabase;
import cn.ixmetec.hxhcheck.AppDatabase_Impl;

public final class DatabaseTaskCallback implements ErrorCallback3, SuccessCallback, Function2 {
    public final byte mode;
    public final SettingsFragment parent;

    public DatabaseTaskCallback(SettingsFragment mainFragment, byte b) {
        this.mode = b;
        this.parent = mainFragment;
    }

    @Override
    public final void onError(Exception exc) {
        // Modes 0 and 2 each have their own error text, and every other mode shares a third; the
        // exception message fills the text's format argument. requireContext throws
        // IllegalStateException if the fragment is detached, so these callbacks must run while it
        // is attached.
        switch (this.mode) {
            case 0:
                this.parent.dismissProgressDialog();
                ToastUtil.showError(this.parent.requireContext(), this.parent.getString(2131886558, exc.getMessage()));
                return;
            case 2:
                this.parent.dismissProgressDialog();
                ToastUtil.showError(this.parent.requireContext(), this.parent.getString(2131886583, exc.getMessage()));
                return;
            default:
                this.parent.dismissProgressDialog();
                ToastUtil.showError(this.parent.requireContext(), this.parent.getString(2131886568, exc.getMessage()));
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        // The result must be a Boolean or null; any other type throws ClassCastException before a
        // branch is chosen.
        Boolean result = (Boolean) obj;
        // Modes 1 and 4 always report success and ignore the result. Other modes warn on a null
        // result and report success otherwise.
        switch (this.mode) {
            case 1:
                this.parent.dismissProgressDialog();
                ToastUtil.showSuccess(this.parent.requireContext(), this.parent.getString(2131886484));
                return;
            case 4:
                this.parent.dismissProgressDialog();
                ToastUtil.showSuccess(this.parent.requireContext(), this.parent.getString(2131886366));
                return;
            default:
                this.parent.dismissProgressDialog();
                if (result == null) {
                    ToastUtil.showWarning(this.parent.requireContext(), this.parent.getString(2131886563));
                } else {
                    ToastUtil.showSuccess(this.parent.requireContext(), this.parent.getString(2131886332));
                }
                return;
        }
    }

    // Clears the stored data of both DAOs in blocking transactions
    @Override
    public final Object call() {
        AppDatabase appDatabase = AppDatabase.getInstance(this.parent.requireActivity());
        DbTransactions.run((RoomDatabase) appDatabase.productDao().database, false, true, new QuerySpec((byte) 4));
        DbTransactions.run((AppDatabase_Impl) appDatabase.inventorySnapshotDao().database, false, true, new QuerySpec((byte) 2));
        // Returning a non-null Boolean sends the default success branch to its success text
        // instead of the warning.
        return Boolean.TRUE;
    }
}
