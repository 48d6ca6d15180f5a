package unnamed;

import android.content.Context;

import com.huawei.hms.network.httpclient.RequestFinishedInfo;
import com.huawei.hms.network.inner.api.NetDiagnosisNetworkService;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What the network kit measures of one request call, from its start to its end, over all its
 * attempts; reported as a request event when the metric policy asks for it.
 */
public final class DefaultRCEventListener {
    public static boolean dynamicDataReported;

    public boolean reportDisabled;
    public int metricPolicy;
    public int retryCount;
    public long requestStartTime;
    public int callStartNetworkType;
    public long totalTime;
    public long requestType;
    public long waitTime;
    public long allTime;
    public int readStatus;
    public Object configSnapshot;
    public String profileType = "default";
    public int trafficClass;
    public Map extraInfo;
    public NetDiagnosisNetworkService netDiagnosisService;
    public String redirectInfo;
    public int connectTimeout;
    public int readTimeout;
    public int writeTimeout;
    public String originUrl;
    public boolean keepRawPath;
    public final ArrayList attempts = new ArrayList();
    public long httpEndTime;
    public long quicEndTime;
    public long diagnosisStartTime;
    public int diagnosisOption;

    /** Fills the event with the request's url; false when there is no url or context to report. */
    public boolean fillEventData(Object outcome, RequestEventData eventData, Context context) {
        if (context == null || originUrl == null) {
            return false;
        }
        eventData.put("request_url", originUrl);
        if (outcome instanceof Exception) {
            eventData.put("exception_name", outcome.getClass().getSimpleName());
        }
        return true;
    }

    /** The address, protocol and phase times of one attempt. */
    public Map<String, String> buildAttemptInfo(RequestAttempt attempt) {
        LinkedHashMap<String, String> info = new LinkedHashMap<>();
        info.put("protocol", attempt instanceof QuicAttempt ? "quic" : "http");
        RequestFinishedInfo finished = attempt.getFinishedInfo();
        if (finished != null) {
            if (finished.getMetrics() != null) {
                info.put("server_ip", finished.getMetrics().getSuccessIp());
            }
            RequestFinishedInfo.MetricsTime time = finished.getMetricsRealTime();
            if (time != null) {
                info.put("dns_time", String.valueOf(WebSocketMetrics.diff(time.getDnsEndTime(), time.getDnsStartTime())));
                info.put("connect_time", String.valueOf(WebSocketMetrics.diff(time.getConnectEndTime(), time.getConnectStartTime())));
                info.put("ssl_time", String.valueOf(WebSocketMetrics.diff(time.getSecureConnectEndTime(), time.getSecureConnectStartTime())));
            }
        }
        return info;
    }
}
