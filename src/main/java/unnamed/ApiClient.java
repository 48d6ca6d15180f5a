/*
 * Sends a named cloud-function call for a team. call copies the parameters, adds teamId,
 * optionally signs the body, reads the stored user id and hands all of it to a background task on
 * a shared cached thread pool. The three other entry points only forward to call. A handler bound
 * to the main looper lets errors reach the listener on the main thread, as notifyError shows.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.ixmetec.hxhapp.parse.RequestSigner;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Calls the date-barcode cloud functions for a team: off the main thread, in the signed-in team
 * session, with the result or error handed to the listener on the main thread.
 */
public class ApiClient {

    /**
     * All three handler fields refer to this same main-looper Handler.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Handler handler = mainHandler;
    public static final Handler MAIN_HANDLER = mainHandler;
    /**
     * A cached pool creates threads on demand and reuses idle ones, so concurrent calls do not
     * queue behind each other.
     */
    public static final ExecutorService executor = Executors.newCachedThreadPool();

    /** Runs functionName with params plus teamId, signed when sign is set. */
    public static void call(Context context, String functionName, String teamId, Map params, boolean sign, ActionListener listener) {
        // The background task gets the application context rather than the caller's context.
        Context appContext = context.getApplicationContext();
        // The caller's map is copied, so adding teamId and the signature never changes it. A null
        // map starts an empty body.
        HashMap<String, Object> body = params == null ? new HashMap<>() : new HashMap<String, Object>(params);
        body.put("teamId", teamId);
        if (sign) {
            // Signing comes after teamId is added, so the signer sees the full body.
            RequestSigner.attachSignature(appContext, body);
        }
        // A missing user id is passed on as an empty string.
        String userId = PreferenceHelper.getPreferences(appContext).getString("user_id", "");
        executor.execute(new BackgroundTask(appContext, teamId, userId, listener, functionName, body));
    }

    public static void callFunction(Context context, String functionName, String teamId, Map params, boolean sign, ActionListener listener) {
        call(context, functionName, teamId, params, sign, listener);
    }

    public static void request(Context context, String functionName, String teamId, Map params, boolean sign, ActionListener listener) {
        call(context, functionName, teamId, params, sign, listener);
    }

    public static void send(Context context, String functionName, String teamId, Map params, boolean sign, ActionListener listener) {
        call(context, functionName, teamId, params, sign, listener);
    }

    public static void notifyError(ActionListener listener, String message) {
        mainHandler.post(() -> listener.onError(message));
    }
}
