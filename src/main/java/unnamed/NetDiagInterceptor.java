/*
 * Interceptor that starts the call's trace before proceeding and ends it after a normal return.
 * When the request config enables inner-connect empty bodies, it simply proceeds. Otherwise it
 * starts network detection if the manager is enabled, proceeds, and marks the manager enabled on
 * success or disabled on failure. After a successful proceed it records the chain with the
 * manager; the failing detection path also records the chain before rethrowing.
 */
package unnamed;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.network.httpclient.Interceptor;
import com.huawei.hms.network.httpclient.Response;
import com.huawei.hms.network.httpclient.ResponseBody;

import java.io.IOException;

public final class NetDiagInterceptor extends Interceptor {
    @Override // com.huawei.hms.network.httpclient.Interceptor
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        MutableRequest netRequest = (MutableRequest) chain.request();
        // The request, chain and manager are cast to concrete types, so any other implementation
        // fails with ClassCastException.
        NetTrace netTrace = ((NetChainImpl) chain).call.trace;
        netTrace.start();
        Response<ResponseBody> response;
        if (netRequest.getConfig().enableInnerConnectEmptyBody()) {
            response = chain.proceed(chain.request());
        } else {
            NetworkDetectConfig netDiagManagerImpl = (NetworkDetectConfig) NetworkManager.getInstance();
            // When detection is off, only a warning is logged and the request still proceeds.
            if (!netDiagManagerImpl.isEnabled.get()) {
                Logger.w("NetDiagManagerImpl", "start has error! pls check init is ok?");
            } else {
                netDiagManagerImpl.netDetect.start();
            }
            try {
                response = chain.proceed(chain.request());
            } catch (Throwable th) {
                // The manager is disabled and the chain recorded before the error is rethrown, so
                // the trace is not ended on this path.
                NetworkManager.getInstance().setEnabled(false);
                NetworkManager.getInstance().addInterceptor(chain);
                throw th;
            }
            NetworkManager.getInstance().setEnabled(true);
        }
        NetworkManager.getInstance().addInterceptor(chain);
        netTrace.end();
        return response;
    }
}
