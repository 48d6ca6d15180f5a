/*
 * Passes a cloud-function result to a ParseCallback that must be an OfflineOperationProcessor$7:
 * Boolean.TRUE on success, otherwise the Parse error message. It never retries.
 */
package cn.ixmetec.hxhapp.parse;

import com.parse.FunctionCallback;
import com.parse.ParseException;

public final class MemberStatusCallback implements FunctionCallback<Object> {
	public final ParseManager.ParseCallback callback;

	public MemberStatusCallback(ParseManager.ParseCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void done(Object obj, ParseException parseException) {
		ParseManager.ParseCallback parseCallback = this.callback;
		if (parseException == null) {
			((OfflineOperationProcessor$7) parseCallback).onSuccess(Boolean.TRUE);
		} else {
			((OfflineOperationProcessor$7) parseCallback).onError(parseException.getMessage());
		}
	}
}
