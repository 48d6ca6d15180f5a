package unnamed;

import android.util.Log;

import com.facebook.FacebookRequestError;

/** A login through the social SDK: the permissions asked for and the app it is made for. */
public class LoginRequest {
    public static final FileStorage storage = new FileStorage("facebook");
    public String applicationId;
    public java.util.Set<String> permissions = new java.util.HashSet<>();
    public static final LoginRequestConfig CONFIG = new LoginRequestConfig("LoginRequest");
    public String verifiedId;
    public Object verifiedIdInfo;

    /** Logs a step of this login that failed, with the SDK's error when there is one. */
    public void reportError(FacebookRequestError error, String step) {
        Log.w(CONFIG.logTag, step + " failed: " + error);
    }
}
