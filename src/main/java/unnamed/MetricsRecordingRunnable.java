/*
 * Turns the metrics of a finished HTTP request into a DetectResult and adds it to the holder's
 * queue. Whether the chain supports requestFinishedInfo is checked once, through static flags on
 * HttpInterceptorHolder that every instance shares. A result is recorded only when the chain
 * supports that call, returns request info and shows a nonzero connect duration.
 */
package unnamed;

import com.huawei.hms.framework.common.ReflectionUtils;
import com.huawei.hms.network.httpclient.Interceptor;
import com.huawei.hms.network.httpclient.RequestFinishedInfo;

public final class MetricsRecordingRunnable implements Runnable {
   public final HttpInterceptorHolder cache;
   public final Interceptor.Chain chain;

   public MetricsRecordingRunnable(HttpInterceptorHolder cache, Interceptor.Chain chain) {
      this.cache = cache;
      this.chain = chain;
   }

   public final void run() {
      // Check only once whether the chain supports requestFinishedInfo.
      if (!HttpInterceptorHolder.busy) {
         // ready keeps the outcome of the check for all later runs, and busy marks that the check
         // has been done.
         HttpInterceptorHolder.ready = ReflectionUtils.checkCompatible(HttpInterceptorHolder.chainClassName, "requestFinishedInfo");
         HttpInterceptorHolder.busy = true;
      }

      if (HttpInterceptorHolder.ready) {
         if (this.chain.requestFinishedInfo() == null) {
            return;
         }

         RequestFinishedInfo.MetricsTime metricsTime = this.chain.requestFinishedInfo().getMetricsTime();
         // A connect end equal to its start, such as 5 and 5, gives 0, and nothing is queued.
         if (metricsTime != null && metricsTime.getConnectEndTime() - metricsTime.getConnectStartTime() != 0L) {
            HttpInterceptorHolder holder = this.cache;
            Interceptor.Chain chain = this.chain;
            DetectResult result = new DetectResult();
            RequestFinishedInfo info = chain.requestFinishedInfo();
            if (info != null) {
               RequestFinishedInfo.MetricsTime times = info.getMetricsTime();
               result.domain = chain.requestFinishedInfo().getHost();
               result.successIp = info.getMetrics().getSuccessIp();
               boolean ok;
               // A request without a response counts as unsuccessful.
               if (info.getResponse() != null) {
                  ok = info.getResponse().isOK();
               } else {
                  ok = false;
               }

               result.success = ok;
               if (times != null) {
                  // Each duration is its end time minus its start time. When the metrics are
                  // absent, all these fields keep their defaults.
                  result.dnsTime = times.getDnsEndTime() - times.getDnsStartTime();
                  result.connectTime = times.getConnectEndTime() - times.getConnectStartTime();
                  result.tlsTime = times.getSecureConnectEndTime() - times.getSecureConnectStartTime();
                  result.connectStartTime = times.getConnectStartTime();
                  result.secureConnectStartTime = times.getSecureConnectStartTime();
               }
            }

            holder.queue.add(result);
         }
      }

   }
}
