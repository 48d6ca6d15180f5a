/*
 * Bridges a Parse cloud function callback to a MapCallback: results always reach onResult as a
 * Map, and failures reach onError as one message string.
 */
package unnamed;

import android.content.Context;

import cn.ixmetec.hxhapp.HXHApplication;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.HashMap;
import java.util.Map;

public final class ParseCallbackAdapter implements FunctionCallback {
	public final MapCallback listener;
	public final int errorStringRes;

	@Override
	public final void done(Object object, Throwable exception) {
		done(object, (ParseException) exception);
	}

	public ParseCallbackAdapter(MapCallback listener, int errorStringRes) {
		this.listener = listener;
		this.errorStringRes = errorStringRes;
	}

	@Override
	public final void done(Object object, ParseException exception) {
		MapCallback listener = this.listener;
		if (exception == null) {
			if (object instanceof Map) {
				listener.onResult((Map) object);
			} else {
				// A non-map result, including null, is wrapped under the key "result".
				HashMap map = new HashMap();
				map.put("result", object);
				listener.onResult(map);
			}
		} else {
			// The base message comes from errorStringRes through the application context, or is
			// empty when no context instance exists.
			Context context = HXHApplication.instance;
			String str;
			if (context != null) {
				str = context.getString(this.errorStringRes);
			} else {
				str = "";
			}

			// Codes 209 and 119 share one fixed message, 101 and 100 each get their own; any other
			// code combines the base with the exception text, so base "X" and text "Y" give "X: Y"
			// without a context.
			int code = exception.getCode();
			if (code != 209 && code != 119) {
				if (code == 101) {
					str = CloudUtils.getAppString(2131886840);
				} else if (code == 101) {
					str = CloudUtils.getAppString(2131886839);
				} else if (code == 100) {
					str = CloudUtils.getAppString(2131886838);
				} else if (context != null) {
					str = context.getString(2131886846, str, exception.getMessage());
				} else {
					str = new StringBuilder(str).append(": ").append(exception.getMessage()).toString();
				}
			} else {
				str = CloudUtils.getAppString(2131886842);
			}

			listener.onError(str);
		}
	}
}
