/*
 * Bundles many single-method callbacks into one class, with the kind byte selecting behavior where
 * methods differ. As a math function, kinds 5, 8 and 10 compute abs, cos and factorial of the
 * first argument, any other kind takes the natural log, and toString names the matching formula.
 * The other members create key pair generators, view models through InstanceFactory, dependent
 * services from a component container and DNS results, and merge map fields. onCompleted loads
 * restrictive event parameters from app settings into RestrictiveParamStore.
 */
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import java.security.KeyPairGenerator;
import java.security.Provider;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONObject;

public class FunctionDispatcher implements EngineFactory, ViewModelFactory, ResultReceiver, DnsLookup, SettingsCallback,
  RangeCallback, ComponentFactory, DataListener, MathFunction, ByteRangeCopier, StatusProvider, ArityProvider {
  
  public static FunctionDispatcher instance;
  
  public static final FunctionDispatcher MODE_1 = new FunctionDispatcher((byte) 1);
  public static final FunctionDispatcher MODE_2 = new FunctionDispatcher((byte) 2);
  public static final FunctionDispatcher MODE_3 = new FunctionDispatcher((byte) 3);
  public static final FunctionDispatcher MODE_4 = new FunctionDispatcher((byte) 4);
  
  public final byte kind;
  
  public FunctionDispatcher(byte kind) {
    this.kind = kind;
  }

  /**
   * Built from an owner, the dispatcher takes kind 11; the owner itself is not kept.
   */
  public FunctionDispatcher(FactoryOwner owner) {
    super();
    this.kind = 11;
  }

  /**
   * Returns first with second's entries added; if second is empty, first comes back untouched, and
   * an immutable first is swapped for a new map before writing. For example, an immutable empty
   * first and a one-entry second yield a new map holding that single entry.
   */
  public static final MapFieldData mergeMaps(Object first, Object second) {
    MapFieldData merged = (MapFieldData) first;
    MapFieldData other = (MapFieldData) second;
    if (!other.isEmpty()) {
      if (!merged.mutable) {
        // An empty immutable map is replaced by a new one rather than copied, since there is
        // nothing to copy.
        if (merged.isEmpty()) {
          merged = new MapFieldData();
        } else {
          merged = new MapFieldData(merged);
          merged.mutable = true;
        }
      }

      merged.ensureMutable();
      if (!other.isEmpty()) {
        merged.putAll(other);
      }
    }

    return merged;
  }
  
  @Override
  public ManagedViewModel createWithExtras(Class create, CreationExtrasData extras) {
    // Extras are ignored; creation goes through create(Class).
    return this.create(create);
  }

  @Override
  public ManagedViewModel createForKClass(KClassHolder modelClass, CreationExtrasData extras) {
    // Unwraps the Kotlin class holder to its Java class and delegates.
    Class modelClass2 = modelClass.javaClass;
    return createWithExtras(modelClass2, extras);
  }

  @Override
  public Object create(ComponentContainer viewModelClass) {
    // The container must provide a ServiceDependency for the new service to be built.
    ServiceDependency modelClass = (ServiceDependency) viewModelClass.get(ServiceDependency.class);
    return new DependentService(modelClass);
  }

  @Override
  public void onRangeEvent(int result, int requestCode) {
  }
  
  @Override
  public ManagedViewModel create(Class instantiateViewModel) {
    return InstanceFactory.createInstance(instantiateViewModel);
  }
  
  @Override
  public boolean acceptsArgCount(int bits) {
    // Every kind accepts exactly one argument.
    switch (this.kind) {
      case 5:
        return bits == 1;
      case 8:
        return bits == 1;
      case 10:
        return bits == 1;
      default:
        return bits == 1;
    }
  }
  
  @Override
  public byte[] copyRange(int offset, int length, byte[] expected) {
    // Copies length bytes from offset; an offset past the array end throws, a negative length
    // throws, and a range running past the end is padded with zero bytes.
    return Arrays.copyOfRange(expected, offset, offset + length);
  }
  
  @Override
  public int getArity() {
    return 1;
  }
  
  @Override
  public double evaluate(double[] args, int count) {
    // product starts at 1, so the factorial of 0, 1 or any negative input is 1.
    double product = 1.0D;
    double value;
    switch (this.kind) {
      case 5:
        value = Math.abs(args[0]);
        break;
      case 8:
        value = Math.cos(args[0]);
        break;
      case 10:
        // factorial of the truncated argument
        int n = (int) args[0];

        // Multiplies from n down to 2; 4.7 truncates to 4 and gives 4·3·2 = 24, and from 171 up
        // the double result is Infinity.
        for (; n > 1; n--) {
          product = product * (double) n;
        }

        value = product;
        break;
      default:
        // Natural log: zero gives negative infinity and a negative input gives NaN.
        value = Math.log(args[0]);
    }
    return value;
  }
  
  @Override
  public Object handle(Result response) {
    // Any response maps to the boxed integer 403.
    return 403;
  }
  
  @Override
  public Object createEngine(String algorithm, Provider provider) {
    try {
      // With no provider, the JDK picks the first registered provider that supports the algorithm;
      // any failure, including NoSuchAlgorithmException, is rethrown unchecked.
      return provider == null ? KeyPairGenerator.getInstance(algorithm) : KeyPairGenerator.getInstance(algorithm, provider);
    } catch (Throwable error) {
      throw sneakyThrow(error);
    }
  }
  
  @Override
  public DnsResult lookup(String host) {
    // Runs the lookup synchronously on the calling thread and returns whatever result the task
    // stored.
    DnsResolveTask task = new DnsResolveTask(host, 2, new TypedDispatcher((byte) 19), (byte) 3);
    Set activeLookups = DnsReporter.pending;
    task.run();
    return task.result;
  }
  
  @Override
  public void onCompleted(boolean enabled) {
    // A false outcome leaves the store untouched.
    if (enabled) {
      RestrictiveParamStore.enabled = true;

      try {
        HashSet behaviors = AppContext.loggingBehaviors;
        NsdInitializer.ensureInitialized();
        // Without settings for the application id nothing is loaded.
        SessionState2 settings = AppSettingsManager.querySettings(AppContext.applicationId, false);
        if (settings == null) {
          return;
        }

        String restrictiveJson = settings.restrictiveJson;
        // Only a non-empty JSON string replaces the stored lists; both are cleared before
        // refilling, so old entries never mix with new ones.
        if (restrictiveJson != null && !restrictiveJson.isEmpty()) {
          JSONObject root = new JSONObject(restrictiveJson);
          RestrictiveParamStore.restrictiveParams.clear();
          RestrictiveParamStore.restrictiveEvents.clear();
          Iterator<String> eventNames = root.keys();

          // Walks each top-level event name; getJSONObject throws on a value that is not an
          // object, and the outer catch then ends loading with the lists filled only up to that
          // event.
          while (true) {
            while (true) {
              String eventName;
              JSONObject eventObject;
              do {
                if (!eventNames.hasNext()) {
                  return;
                }

                eventName = eventNames.next();
                eventObject = root.getJSONObject(eventName);
              } while (eventObject == null);

              JSONObject restrictiveParam = eventObject.optJSONObject("restrictive_param");
              HashMap<String, String> emptyParams = new HashMap<String, String>();
              EventParamFilter filter = new EventParamFilter();
              filter.eventName = eventName;
              filter.params = emptyParams;
              // Only events with a restrictive_param object enter restrictiveParams, each value
              // read with optString so non-string values are stored as text.
              if (restrictiveParam != null) {
                HashMap<String, String> parametersMap = new HashMap<String, String>();
                Iterator<String> paramKeys = restrictiveParam.keys();

                while (paramKeys.hasNext()) {
                  String paramKey = paramKeys.next();
                  String paramValue = restrictiveParam.optString(paramKey);
                  if (paramValue != null) {
                    parametersMap.put(paramKey, paramValue);
                  }
                }

                filter.params = parametersMap;
                RestrictiveParamStore.restrictiveParams.add(filter);
              }

              // Events carrying process_event_name are listed by name whether or not they had
              // restrictive parameters.
              if (eventObject.has("process_event_name")) {
                RestrictiveParamStore.restrictiveEvents.add(filter.eventName);
              }
            }
          }
        }
      } catch (Exception ignored) {
      }

    }
  }

  @Override
  public String toString() {
    // Kinds 5, 8 and 10 name the formula evaluate computes; 15 prints a creation-extras key with
    // the hash in hex, 16 the eager sharing policy, and any other kind uses Object's default.
    switch (this.kind) {
      case 5:
        return "abs(x)";
      case 8:
        return "cos(x)";
      case 10:
        return "fact(n)";
      case 12:
        return "";
      case 15: {
        int hashCode = this.hashCode();
        CharHelpersKt.checkRadix(16);
        String hex = Integer.toString(hashCode, 16);
        return "CreationExtras.Key@" + hex + "<" + ReflectionFactoryHolder.createKClass(CreationKeyType.class).getSimpleName() + ">";
      }
      case 16:
        return "SharingStarted.Eagerly";
      default:
        return super.toString();
    }
  }
  
  @Override
  public void onData(int code, Object data) {
  }

  // Rethrows a checked exception without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // T is erased, so the cast does nothing at run time and the original throwable propagates
    // unchanged; the method never returns.
    throw (T) thrown;
  }
}
