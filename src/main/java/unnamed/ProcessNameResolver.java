/*
 * Finds the current process name once and caches it in a static field. From API 28 it asks
 * Application.getProcessName; below that it reads the first line of /proc/<pid>/cmdline, caching
 * the pid too.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.os.Build;
import android.os.StrictMode;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public abstract class ProcessNameResolver {
    public static String processName;
    public static int pid;

    public static String getProcessName() {
        // A failed lookup caches null, so the next call tries again.
        if (ProcessNameResolver.processName == null) {
            if (Build.VERSION.SDK_INT >= 28) {
                ProcessNameResolver.processName = Application.getProcessName();
                return ProcessNameResolver.processName;
            }

            int i = ProcessNameResolver.pid;
            if (i == 0) {
                i = android.os.Process.myPid();
                ProcessNameResolver.pid = i;
            }

            String name = null;

            if (i > 0) {
                BufferedReader bufferedReader = null;
                try {
                    String concat = "/proc/" + i + "/cmdline";
                    // Disk reads are permitted only while the file is opened; the old thread
                    // policy is back in place before readLine runs.
                    StrictMode.ThreadPolicy allowThreadDiskReads = StrictMode.allowThreadDiskReads();
                    try {
                        bufferedReader = new BufferedReader(new FileReader(concat));
                    } finally {
                        StrictMode.setThreadPolicy(allowThreadDiskReads);
                    }

                    String readLine = bufferedReader.readLine();
                    Intrinsics.checkNotNull(readLine);
                    // cmdline ends its arguments with NUL bytes, and trim strips trailing ones
                    // because they are below the space character, e.g. "app:sync\0" becomes
                    // "app:sync".
                    name = readLine.trim();
                } catch (IOException unused) {
                } finally {
                    if (bufferedReader != null) {
                        try {
                            bufferedReader.close();
                        } catch (IOException unused2) {
                        }
                    }
                }
            }

            ProcessNameResolver.processName = name;
            return name;
        } else {
            return ProcessNameResolver.processName;
        }
    }
}
