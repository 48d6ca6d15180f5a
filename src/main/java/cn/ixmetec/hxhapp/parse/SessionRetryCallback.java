/*
 * Receives a cloud-function result meant for an OfflineOperationProcessor$7 callback and retries
 * once if the session has expired. On a session error it starts a MemberStatusTask on a new thread
 * with the same account, credential and params. That task restores the session and repeats the
 * call, and its callback does not retry again.
 */
package cn.ixmetec.hxhapp.parse;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.HashMap;

public final class SessionRetryCallback implements FunctionCallback<Object> {
	public final ParseManager parseManager;
	public final ParseManager.ParseCallback callback;
	public final String account;
	public final String credential;
	public final HashMap params;

	public SessionRetryCallback(ParseManager.ParseCallback callback, ParseManager parseManager, String account, String credential, HashMap params) {
		this.parseManager = parseManager;
		this.callback = callback;
		this.account = account;
		this.credential = credential;
		this.params = params;
	}

	@Override
	public final void done(Object obj, ParseException parseException) {
		ParseManager parseManager = this.parseManager;
		ParseManager.ParseCallback parseCallback = this.callback;
		// Only errors that SessionManager.isSessionError accepts trigger the retry. Every other
		// error goes straight to onError with the Parse message.
		if (parseException == null) {
			((OfflineOperationProcessor$7) parseCallback).onSuccess(Boolean.TRUE);
		} else if (SessionManager.isSessionError(parseException)) {
			// 会话失效时在后台线程重建会话并重试
			new Thread(new MemberStatusTask(parseCallback, parseManager, this.account, this.credential, this.params)).start();
		} else {
			((OfflineOperationProcessor$7) parseCallback).onError(parseException.getMessage());
		}
	}
}
