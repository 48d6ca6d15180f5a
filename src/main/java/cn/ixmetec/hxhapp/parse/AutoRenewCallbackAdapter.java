/*
 * Passes the result of a Parse cloud function to an AutoRenewCallback. Both error paths build
 * their message from a string resource of the context of the ParseManager reached through the
 * owner, formatted with the exception text.
 */
package cn.ixmetec.hxhapp.parse;

import com.parse.FunctionCallback;
import com.parse.ParseException;

public final class AutoRenewCallbackAdapter implements FunctionCallback<Object> {
	public final AutoRenewCallback callback;
	public final ParseManager$1 owner;

	public AutoRenewCallbackAdapter(ParseManager$1 owner, AutoRenewCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public final void done(Object obj, ParseException parseException) {
		ParseManager parseManager = this.owner.parseManager;
		AutoRenewCallback autoRenewCallback = this.callback;
		if (parseException == null) {
			try {
				autoRenewCallback.onSuccess(obj);
			} catch (Exception e) {
				// An exception thrown by onSuccess itself is caught and reported through onError,
				// so one result can reach both onSuccess and onError.
				autoRenewCallback.onError(parseManager.context.getString(2131887774, e.getMessage()));
			}
		} else {
			autoRenewCallback.onError(parseManager.context.getString(2131887776, parseException.getMessage()));
		}
	}
}
