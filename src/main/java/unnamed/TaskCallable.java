/*
 * Runs one of five jobs chosen by kind, with first and second as that job's inputs: DNS lookups
 * raced against each other, a single resolver lookup, a ping run as a child process, a traced
 * detector run, or delivery of a messaging intent to a service. The two-argument constructor fixes
 * kind to 2 for the ping. Any throwable that escapes a branch, checked or not, leaves call
 * unwrapped through sneakyThrow, whatever the declared TaskException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.util.Log;

import com.huawei.hms.framework.common.IoUtils;
import com.huawei.hms.framework.common.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class TaskCallable implements Callable {

  /**
   * Selects the branch in call: 0 races lookups, 1 uses a single resolver, 2 pings, 3 runs the
   * detector, and any other value delivers the intent.
   */
  public final byte kind;
  public final Object second;
  public final Object first;

  /**
   * Argument types must match what call casts them to for the given kind, or call fails with a
   * ClassCastException.
   */
  public TaskCallable(Object first, Object second, byte kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  public TaskCallable(PingConfig pingConfig, String host) {
    this.kind = 2;
    this.second = pingConfig;
    this.first = host;
  }

  @Override
  public final Object call() throws TaskException {
    try {
      switch (this.kind) {
        case 0: {
          Executor executor = (ExecutorService) this.second;
          String host = (String) this.first;
          // The same queue is handed to each lookup task and polled once below, so only the first
          // element to arrive within the wait is used.
          LinkedBlockingQueue queue = new LinkedBlockingQueue();
          DnsResult emptyResult = new DnsResult();
          DnsResult found;
          try {
            // The HTTP resolver joins the race only when the manager has HTTP DNS enabled; the
            // local resolver is started every time.
            if (DnsManager.getInstance().httpDnsEnabled) {
              executor.execute(new LookupTask(host, DnsResolver.HTTP_RESOLVER, queue, (byte) 9));
            }
            executor.execute(new LookupTask(host, DnsResolver.LOCAL_RESOLVER, queue, (byte) 9));
            // Waits at most 10 seconds; on a timeout poll returns null and the empty result goes
            // back to the caller.
            found = (DnsResult) queue.poll(10000L, TimeUnit.MILLISECONDS);
            if (found == null) {
              return emptyResult;
            }
            DnsManager.getInstance().recordSource(host, found.source);
          } catch (InterruptedException | RuntimeException exception) {
            Logger.w("DnsCallable", "Dns loop Exception ", exception);
            return emptyResult;
          }
          try {
            // Source 3 is logged as HttpDNS and any other value as LocalDNS; a failure while
            // logging is swallowed, so found is still returned.
            Logger.i("DnsCallable", (found.source == 3 ? "HttpDNS" : "LocalDNS").concat(" finish loop up"));
          } catch (RuntimeException exception) {
            Logger.w("DnsCallable", "Dns loop Exception ", exception);
          }
          return found;
        }
        case 1: {
          String host = (String) this.first;
          DnsResolver resolver = (DnsResolver) this.second;
          // A synchronous lookup on the given resolver; its exceptions propagate out of call.
          return DnsUtils.toResult(resolver.lookup(host).addresses());
        }
        case 2: {
          String host = (String) this.first;
          PingConfig pingConfig = (PingConfig) this.second;
          // With count 4 and timeout 5 the command becomes ping -c 4 -w 5 followed by the host.
          byte count = pingConfig.count;
          byte timeout = pingConfig.timeout;
          StringBuffer output = new StringBuffer();
          PingResult pingResult = new PingResult();
          pingResult.output = output;
          ProcessBuilder builder = new ProcessBuilder(new String[] {"ping", "-c", String.valueOf(count), "-w", String.valueOf(timeout), host});
          // Merging stderr into stdout lets one reader drain all output, so the child cannot stall
          // on a full error pipe while only stdout is read.
          builder.redirectErrorStream(true);
          Process process = null;
          InputStream stream = null;
          InputStreamReader reader = null;
          BufferedReader lineReader = null;
          try {
            process = builder.start();
            stream = process.getInputStream();
            reader = new InputStreamReader(stream, Charset.forName("utf-8"));
            lineReader = new BufferedReader(reader);
            String line;
            // Every line goes into the raw output and is also parsed into the result as it
            // arrives.
            while ((line = lineReader.readLine()) != null) {
              pingResult.output.append(line).append("\n");
              PingParser.parseLine(line, pingResult);
            }
            // Exit code 0 marks success; any other code clears detail and marks failure.
            if (process.waitFor() == 0) {
              Logger.v("PingNet", "exec cmd success.");
              pingResult.output.append("exec cmd success.").append("\n");
              pingResult.success = true;
            } else {
              Logger.v("PingNet", "exec cmd fail.");
              pingResult.output.append("exec cmd fail.").append("\n");
              pingResult.detail = null;
              pingResult.success = false;
            }
            pingResult.output.append("exec finished.").append("\n");
          } catch (IOException exception) {
            Logger.w("PingNet", "the ping has ioException:" + exception.getClass().getSimpleName());
          } catch (InterruptedException exception) {
            Logger.w("PingNet", "the ping has interruptedException:" + exception.getClass().getSimpleName());
          } finally {
            // Runs on every path, so the child process is destroyed and its streams closed even
            // after an exception.
            if (process != null) {
              process.destroy();
            }
            IoUtils.closeSecure(stream);
            IoUtils.closeSecure(reader);
            IoUtils.closeSecure(lineReader);
          }
          return pingResult;
        }
        case 3: {
          DetectorTask task = (DetectorTask) this.first;
          DetectorInput input = (DetectorInput) this.second;
          // Throws a NullPointerException for a null task before any tracing starts.
          task.getClass();
          HashMap sections = TraceSection.SECTIONS;
          ProtocolDispatcher.initInstance();
          int initialValue = Constants.INITIAL_VALUE;
          ProtocolDispatcher.initInstance();
          TraceSection section;
          if (!Boolean.parseBoolean("")) {
            section = DisabledTrace.INSTANCE;
          } else {
            HashMap allSections = TraceSection.SECTIONS;
            if (allSections.get("detectorTaskWithResource#run") == null) {
              allSections.put("detectorTaskWithResource#run", new TraceSection("detectorTaskWithResource#run"));
            }
            section = (TraceSection) allSections.get("detectorTaskWithResource#run");
          }
          section.begin();
          Object output;
          try {
            output = task.detector.process(input);
          } catch (Throwable exception) {
            try {
              section.close();
            } catch (Throwable closeError) {
              try {
                Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(exception, closeError);
              } catch (Exception ignored) {
              }
            }
            throw exception;
          }
          // On success the section is closed before the output is returned.
          section.close();
          return output;
        }
        default: {
          Context context = (Context) this.first;
          Intent message = (Intent) this.second;
          ServiceStarter starter = ServiceStarter.getInstance();
          ((ArrayDeque) starter.pendingIntents).offer(message);
          Intent serviceIntent = new Intent("com.google.firebase.MESSAGING_EVENT");
          serviceIntent.setPackage(context.getPackageName());
          String className = null;
          // The class name is resolved under the starter's lock and cached once found; a failed
          // resolution caches nothing, so the next call queries the package manager again.
          synchronized (starter) {
            String cached = (String) starter.serviceClassName;
            if (cached != null) {
              className = cached;
            } else {
              ResolveInfo resolveInfo = context.getPackageManager().resolveService(serviceIntent, 0);
              ServiceInfo serviceInfo = resolveInfo == null ? null : resolveInfo.serviceInfo;
              if (serviceInfo == null) {
                Log.e("FirebaseInstanceId", "Failed to resolve target intent service, skipping classname enforcement");
              } else if (context.getPackageName().equals(serviceInfo.packageName) && serviceInfo.name != null) {
                // A name starting with a dot is relative to the package: package app.pkg with name
                // .Svc gives app.pkg.Svc.
                if (serviceInfo.name.startsWith(".")) {
                  String packagePrefix = String.valueOf(context.getPackageName());
                  String suffix = String.valueOf(serviceInfo.name);
                  if (suffix.length() != 0) {
                    className = packagePrefix.concat(suffix);
                  } else {
                    className = new String(packagePrefix);
                  }
                } else {
                  className = serviceInfo.name;
                }
                starter.serviceClassName = className;
              } else {
                // A service in another package, or one without a name, is logged and not cached,
                // and the intent is sent without a class name.
                String packageName = serviceInfo.packageName;
                String name = serviceInfo.name;
                int packageLength = String.valueOf(packageName).length();
                int nameLength = String.valueOf(name).length();
                StringBuilder builder = new StringBuilder(packageLength + 94 + nameLength);
                builder.append("Error resolving target intent service, skipping classname enforcement. Resolved service was: ");
                builder.append(packageName);
                builder.append("/");
                builder.append(name);
                Log.e("FirebaseInstanceId", builder.toString());
              }
            }
          }

          if (className != null) {
            if (Log.isLoggable("FirebaseInstanceId", 3)) {
              if (className.length() != 0) {
                String restrictMessage = "Restricting intent to a specific service: ".concat(className);
              }
            }

            // Pins the intent to the resolved class inside this app's package.
            serviceIntent.setClassName(context.getPackageName(), className);
          }

          try {
            Object started;
            // Whether a wake lock is needed decides between the wakeful starter and a plain
            // startService.
            if (starter.shouldUseWakeLock(context)) {
              started = WakefulStarter.start(context, serviceIntent);
            } else {
              started = context.startService(serviceIntent);
            }

            // Return codes: -1 when the service started, 404 when none was found, 401 on a
            // SecurityException and 402 on an IllegalStateException.
            if (started == null) {
              Log.e("FirebaseInstanceId", "Error while delivering the message: ServiceIntent not found.");
              return 404;
            } else {
              return -1;
            }
          } catch (SecurityException exception) {
            Log.e("FirebaseInstanceId", "Error while delivering the message to the serviceIntent", exception);
            return 401;
          } catch (IllegalStateException exception) {
            String description = String.valueOf(exception);
            StringBuilder builder = new StringBuilder(description.length() + 45);
            builder.append("Failed to start service while in background: ");
            builder.append(description);
            Log.e("FirebaseInstanceId", builder.toString());
            return 402;
          }
        }
      }
    } catch (Throwable thrown) {
      // Rethrows the throwable unchanged, checked exceptions included; the throw expression itself
      // never completes.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T has no effect at runtime, so any throwable passes through as it is.
    throw (T) thrown;
  }
}
