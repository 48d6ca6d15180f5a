/*
 * One class implements many single-method interfaces, and the byte mode fixed at construction
 * picks how the switching methods behave; getPackageSignatures, lookup, copyRange, outputSize,
 * createModel, fallback, supports, now and getInstance ignore it. Modes 5, 12 and 16 act as math
 * functions, each pairing an arity check, an evaluator and a display name for acos, log and sum,
 * and mode 15 prints as a CreationExtras key. onFeatureChecked loads deprecated events in mode 6
 * and uploads stored error reports otherwise. create builds a different service object for modes
 * 21 and 22 and for every other mode.
 */
package unnamed;

import com.google.android.gms.common.api.Result;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;

import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.crypto.tink.subtle.EngineWrapper;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import java.io.File;
import java.security.MessageDigest;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.internal.Reflection;
import kotlin.text.CharsKt;

public class MultiModeDispatcher implements ModelFactory, ComponentFactory, TimeSource, ArityFunction,
        ByteTransform, FeatureCallback, EngineWrapper, DnsLookup, FallbackValue, CreationExtras.Key,
        SignatureReader {
    public static final MultiModeDispatcher MATH_ACOS = new MultiModeDispatcher((byte) 5);
    public static final MultiModeDispatcher MATH_LOG = new MultiModeDispatcher((byte) 12);
    public static final MultiModeDispatcher MATH_SUM = new MultiModeDispatcher((byte) 16);
    public static final MultiModeDispatcher MATH_CREATION_EXTRAS = new MultiModeDispatcher((byte) 15);
    /**
     * The switches compare this against 5, 6, 12, 15, 16, 21 and 22, and any other value takes
     * their default branch.
     */
    public final byte mode;


    public MultiModeDispatcher(byte mode) {
        this.mode = mode;
    }

    @Override
    public Signature[] getPackageSignatures(PackageManager packageManager,
                                            String packageName) throws PackageManager.NameNotFoundException {
        // The signatures flag makes the package info carry its signatures, and an unknown package
        // throws NameNotFoundException to the caller.
        return packageManager.getPackageInfo(packageName,
                PackageManager.GET_SIGNATURES).signatures;
    }

    @Override
    public DnsResult lookup(String s) {
        // The task is run directly on the calling thread, not submitted, so its result is read as
        // soon as run returns.
        DnsResolveTask dnsResolveTask = new DnsResolveTask(s, 3, new TypedDispatcher((byte) 19),
                (byte) 2);
        dnsResolveTask.run();
        return dnsResolveTask.result;
    }

    @Override
    public byte[] copyRange(int offset, int len, byte[] b) {
        // Copies len bytes starting at offset into a new array, so offset 2 and len 3 give b[2],
        // b[3], b[4]; an out-of-range offset or len throws.
        byte[] toBeProcessed = new byte[len];
        System.arraycopy(b, offset, toBeProcessed, 0, len);
        return toBeProcessed;
    }

    @Override
    public boolean acceptsArity(int sign) {
        // Mode 5 (acos) takes exactly one argument, mode 12 (log) one or two, and any other mode,
        // sum included, any positive count.
        switch (mode) {
            case 5:
              return sign == 1;
            case 12:
              // This is true only for 1 or 2.
              return !(sign != 1 && sign != 2);
            default:
                return sign > 0;
        }
    }

    @Override
    public int outputSize(int remainingInput, int remainOutput, byte[] inputBuffer) {
        // The result is the output space remaining; input size and buffer play no part.
        return remainOutput;
    }

    @Override
    public RawMessageInfo2 createModel(Class clazz) {
        throw new IllegalStateException("This should never be called.");
    }

    @Override
    public Object fallback(Result
                                               result) {
        return -1;
    }

    @Override
    public boolean supports(Class clazz) {
        return false;
    }

    @Override

    public void onFeatureChecked(boolean newToken) {
		switch (mode) {
			case 6:
				if (newToken) {
					boolean ready = DeprecatedEventLoader.ready;
					if (!ErrorReporter2.reportedObjects.contains(DeprecatedEventLoader.class)) {
						try {
              DeprecatedEventLoader.ready = true;
              DeprecatedEventLoader.loadDeprecatedEvents();

						} catch (Throwable t) {
							ErrorReporter2.reportError(DeprecatedEventLoader.class,t);
						}
					}
				}
				return;
			default:
				if (newToken) {
					final HashSet appContexts = AppContext.loggingBehaviors;
					if (FeatureFlags.isEnabled()) {
						File[] listOfFiles;
						File pathFile = ReportFiles.getReportsDir();
						if (pathFile != null) {
							// A missing reports directory gives an empty file list, so an empty
							// array is still submitted.
							listOfFiles = pathFile.listFiles(new ReportFileFilter((byte) 0));
						} else {
							listOfFiles = new File[0];
						}
						ArrayList<ErrorReport> arr = new ArrayList<ErrorReport>();
						for (File f : listOfFiles) {
							ErrorReport report = new ErrorReport();
							// The file name is kept on the report and used to read its JSON; if no
							// JSON comes back, the fields stay unset and the check below drops the
							// report.
							JSONObject o = ReportFiles.readReport(report.fileName = f.getName());
							if (o != null) {
								// Because of the 0 default, any readable JSON gives a timestamp,
								// so whether the report is kept depends on its error message.
								report.timestamp = o.optLong("timestamp", 0L);
								report.errorMessage = o.optString("error_message", null);
							}

							if (report.errorMessage != null && report.timestamp != null) {
								arr.add(report);
							}
						}
						// Sorting happens before the cut, so EntryKeyOrder mode 8 decides which
						// reports land in the first 1000 sent.
						Collections.sort(arr, new EntryKeyOrder((byte) 8));
						JSONArray jsonArray = new JSONArray();
						// At most 1000 reports go into the array; 1500 valid reports send the
						// first 1000 after sorting.
						for (int i = 0; i < arr.size() && i < 1000; i++) {
							jsonArray.put(arr.get(i));
						}
						// The callback gets the whole sorted list, including reports past the
						// first 1000.
						ReportFiles.submit("error_reports", jsonArray, new ReportCallback(arr, (byte) 1));
					}
				}
				return;
		}
    }

	@Override
	public double evaluate(double[] a, int n) {
		switch (mode) {
			case 5:
				return Math.acos(a[0]);
			case 12:
				// With one argument this is the base-10 log (100 gives 2); with two, a[1] is the
				// base, so 8 and 2 give 3.
				return n == 1 ? Math.log(a[0]) / Math.log(10) : Math.log(a[0]) / Math.log(a[1]);
			default:
				double sum = 0;
		    // Adds the first n entries: n of 0 gives 0, and an n larger than a.length throws.
		    for (int i = 0; i < n; i++) {
		      sum += a[i];
		    }
		    return sum;
		}
	}

	@Override
	public Object create(ComponentContainer initialExtras) {
		switch (mode) {
			case 21: {
				// Each dependency is looked up in the container by its class.
				ServiceComponent first = (ServiceComponent) initialExtras.get(ServiceComponent.class);
				DataComponent second = (DataComponent) initialExtras.get(DataComponent.class);
				ScopeComponent context = (ScopeComponent) initialExtras.get(ScopeComponent.class);
				return new DependencyTriple(first, second, context);
			}
			case 22: {
				Object companion = ScopedService.Companion;
				ScopeComponent context = (ScopeComponent) initialExtras.get(ScopeComponent.class);
				// Both locks are on the same class, so the inner one re-enters; the registry is
				// created lazily under the lock, so concurrent callers share one instance.
				synchronized (RegistryHolder.class) {
					ExtensionProvider composeCoroutinesExtensionProviderProvider = new ExtensionProvider();
					synchronized (RegistryHolder.class) {
						if (RegistryHolder.registry == null) {
							RegistryHolder.registry = new ProviderRegistry((byte) 1);
						}
						Injector injector = (Injector) RegistryHolder.registry.resolve(composeCoroutinesExtensionProviderProvider);
					}
				}

				// The service is built with the fixed byte 0, whatever the container holds.
				return new ScopedService((byte) 0);
			}
			default: {
				Object companion = ContextBoundService.Companion;
				Context c = (Context) initialExtras.get(Context.class);
				return new ContextBoundService(c);
			}
		}
	}

	@Override
	public String toString() {
		switch (mode) {
			case 5:
				return "acos(x)";
			case 12:
				return "log(x):log(x, y)";
			case 15: {
				// Prints the hash in lowercase hex, then Bundle's Kotlin qualified name, so hash
				// 255 gives CreationExtras.Key@ff<android.os.Bundle>; a negative hash gets a minus
				// sign.
				int hashCode = hashCode();
				CharsKt.checkRadix(16);
				String hex = Integer.toString(hashCode, 16);
				return "CreationExtras.Key@" + hex + "<" + Reflection.getOrCreateKotlinClass(Bundle.class).getQualifiedName() + ">";
			}
			case 16:
				return "sum(x1, x2, ..., xn)";
			default:
				// Other modes use Object's class name and hash form.
				return super.toString();
		}
	}

	@Override
	public long now() {
		// Wall-clock milliseconds, which jump if the system clock is changed.
		return System.currentTimeMillis();
	}

	@Override
	public Object getInstance(String algorithm, Provider provider) {
		try {
			// A null provider leaves the provider choice to the default lookup; otherwise the
			// digest must come from the given provider.
			if (provider == null) {
			  return MessageDigest.getInstance(algorithm);
			}

			return MessageDigest.getInstance(algorithm, provider);

		} catch (Throwable throwable) {
			// A checked NoSuchAlgorithmException comes out unchanged, not wrapped, even though
			// this method declares no checked exceptions.
			throw rethrow(throwable);
		}
	}

	/**
	 * The generic cast lets any Throwable escape without a throws clause; the return type lets
	 * callers write throw rethrow(t), though the method never returns normally.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
