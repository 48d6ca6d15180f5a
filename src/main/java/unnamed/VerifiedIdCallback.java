/*
 * Completion step of a login flow that fills the request's verified id from the token info, falls
 * back to the error info, and reports an error when neither supplies one.
 */
package unnamed;

import com.facebook.FacebookRequestError;

import java.util.HashMap;

public final class VerifiedIdCallback implements CompletionCallback2 {
    public final ErrorInfo2 error;
    public final LoginListener listener;
    public final LoginRequest request;
    public final TokenInfo tokenInfo;

    public VerifiedIdCallback(LoginRequest loginRequest, TokenInfo tokenInfo, ErrorInfo2 errorInfo, LoginListener loginListener) {
        this.request = loginRequest;
        this.tokenInfo = tokenInfo;
        this.error = errorInfo;
        this.listener = loginListener;
    }

    @Override
    public final void onComplete() {
        LoginRequest loginRequest = this.request;
        loginRequest.verifiedId = (String) this.tokenInfo.value;
        // A null or empty token value falls back to the error info's value and also copies its
        // extra data.
        if (TextFormatUtil.isNullOrEmpty(loginRequest.verifiedId)) {
            loginRequest.verifiedId = (String) this.error.value;
            loginRequest.verifiedIdInfo = this.error.extra;
        }
        if (TextFormatUtil.isNullOrEmpty(loginRequest.verifiedId)) {
            LoginRequestConfig config = LoginRequest.CONFIG;
            HashMap registry = SdkState.REGISTRY;
            NsdInitializer.ensureInitialized();
            ErrorInfo2 errorInfo2 = this.error;
            // The reported error comes from the error info, or from the token info when that is
            // null, and is tagged "get_verified_id".
            FacebookRequestError facebookRequestError = (FacebookRequestError) errorInfo2.error;
            if (facebookRequestError == null) {
                facebookRequestError = (FacebookRequestError) this.tokenInfo.error;
            }
            loginRequest.reportError(facebookRequestError, "get_verified_id");
        }
        // The listener is notified on every path, success or failure.
        this.listener.onComplete();
    }
}
