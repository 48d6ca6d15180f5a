/*
 * Runs on its own thread to restore a temporary user session and then call the updateMemberStatus
 * cloud function. Its result goes through MemberStatusCallback, which does not retry again.
 */
package cn.ixmetec.hxhapp.parse;

import com.parse.ParseCloud;

import java.util.HashMap;

public final class MemberStatusTask implements Runnable {
	public final HashMap params;
	public final ParseManager parseManager;
	public final ParseManager.ParseCallback callback;
	public final String account;
	public final String credential;

	public MemberStatusTask(ParseManager.ParseCallback callback, ParseManager parseManager, String account, String credential, HashMap params) {
		this.parseManager = parseManager;
		this.account = account;
		this.credential = credential;
		this.params = params;
		this.callback = callback;
	}

	@Override
	public final void run() {
		ParseManager parseManager = this.parseManager;
		// ensureTempUserSession is called on the running thread before any cloud call. A false
		// result reports a string-resource error, and no cloud call is made.
		if (parseManager.ensureTempUserSession(this.account, this.credential)) {
			ParseCloud.callFunctionInBackground("updateMemberStatus", this.params, new MemberStatusCallback(this.callback));
		} else {
			((OfflineOperationProcessor$7) this.callback).onError(parseManager.context.getString(2131887779));
		}
	}
}
