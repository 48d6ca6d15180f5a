/*
 * Probes a Parse backend in the background, in one of two modes chosen by the constructor. Kind 0
 * retries reachability and cloud-access checks, and it logs a warning only when the last attempt
 * found no network. Kind 1 calls the checkAccessRate cloud function once with the device id.
 * Afterwards it always clears the manager's sessionProbeStarted flag.
 */
package unnamed;

import android.util.Log;

import cn.ixmetec.hxhapp.HXHApplication;
import cn.ixmetec.hxhapp.parse.ParseManager;

import com.parse.ParseException;

import java.util.HashMap;

public final class ParseStartupProbe implements Runnable {
   public final byte kind;
   public final ParseManager parseManager;

   public ParseStartupProbe(ParseManager parseManager) {
      this.kind = 1;
      this.parseManager = parseManager;
   }

   public ParseStartupProbe(HXHApplication application, ParseManager parseManager) {
      this.kind = 0;
      this.parseManager = parseManager;
   }

   @Override
   public final void run() {
      byte kind = this.kind;
      int attempt = 0;
      ParseManager manager = this.parseManager;
      switch(kind) {
      case 0:
         HXHApplication application = HXHApplication.instance;
         boolean cloudOk = false;
         boolean reachable = false;

         // Up to three attempts to reach the server and verify cloud access.
         while(true) {
            // cloudOk is only ever true on the return path above, so this warning depends on
            // reachable, which holds only the last attempt's result.
            if (attempt >= 3) {
               if (reachable || cloudOk) {
                  return;
               }

               Log.w("HXHApplication", "Parse startup probe failed: server not reachable");
               return;
            }

            // Each attempt waits 2000 ms first; any exception, including an interrupt during the
            // sleep, ends the probe without logging.
            try {
               if (attempt == 0) {
                  Thread.sleep(2000L);
               } else {
                  Thread.sleep(2000L);
               }

               boolean available = manager.isNetworkAvailable(2500);
               reachable = available;
               if (available) {
                  cloudOk = manager.verifyCloudAccess();
                  if (cloudOk) {
                     return;
                  }
               }
            } catch (Exception e) {
               return;
            }

            ++attempt;
         }
      // Case 0 leaves only through return, so it never falls into this branch.
      default:
         boolean hadSession = ParseManager.hasSessionToken();

         try {
            if (manager.isNetworkAvailable(2500)) {
               HashMap params = new HashMap();
               params.put("deviceId", manager.getDeviceId());
               manager.callCloudFunction("checkAccessRate", params);
               if (hadSession) {
                  ParseManager.hasSessionToken();
               }
            }
         } catch (ParseException e) {
            Log.w("ParseManager", "启动期 session 探测失败: " + e.getMessage());
         } catch (Exception e) {
            Log.w("ParseManager", "启动期 session 探测异常: " + e.getMessage());
         } finally {
            // Runs on success, on a caught failure and on any other exit.
            manager.sessionProbeStarted = false;
         }

         return;
      }
   }
}
