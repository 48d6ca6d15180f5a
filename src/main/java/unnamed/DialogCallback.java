/*
 * Reports a task's outcome to the user. On failure or success it dismisses the dialog it was
 * given, then shows a message in the activity's content view through Notices. The mode field does
 * not change behaviour, since every switch branch in both callbacks runs the same steps.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;

import cn.ixmetec.hxhcheck.MainActivityWithNav;

public final class DialogCallback implements TaskFailureListener, TaskSuccessListener
{
	public final MainActivityWithNav navActivity;
	public final AlertDialog dialog;
	public final byte mode;
	
	public DialogCallback(final MainActivityWithNav navActivity, final AlertDialog dialog, final byte mode) {
		this.mode = mode;
		this.navActivity = navActivity;
		this.dialog = dialog;
	}
	
	@Override
	public void onError(final Exception ex) {
		final byte mode = this.mode;
		final Dialog dialog = this.dialog;
		final MainActivityWithNav navActivity = this.navActivity;
		switch (mode) {
			case 1: {
				final int state = MainActivityWithNav.DEFAULT_STATE;
				dialog.dismiss();
				// The exception's message is passed as the format argument of the error string
				// resource, so a null message goes through as null.
				Notices.showError(navActivity.findViewById(android.R.id.content), navActivity.getString(2131886410, ex.getMessage()));
				return;
			}
			default: {
				final int state = MainActivityWithNav.DEFAULT_STATE;
				dialog.dismiss();
				Notices.showError(navActivity.findViewById(android.R.id.content), navActivity.getString(2131886410, ex.getMessage()));
				return;
			}
		}
	}
	
	@Override
	public void onSuccess(final Object o) {
		final byte mode = this.mode;
		final Dialog dialog = this.dialog;
		final MainActivityWithNav navActivity = this.navActivity;
		// The success result must be an Integer; any other type throws ClassCastException here,
		// before the dialog is dismissed.
		final Integer value = (Integer)o;
		switch (mode) {
			case 0: {
				final int state = MainActivityWithNav.DEFAULT_STATE;
				dialog.dismiss();
				Notices.showSuccess(navActivity.findViewById(android.R.id.content), navActivity.getString(2131886411, value));
				return;
			}
			default: {
				final int state = MainActivityWithNav.DEFAULT_STATE;
				dialog.dismiss();
				Notices.showSuccess(navActivity.findViewById(android.R.id.content), navActivity.getString(2131886411, value));
				return;
			}
		}
	}
}
