/*
 * Groups several small strategy implementations behind one class whose mode byte picks the
 * behavior: byte conversion, a component factory, text extraction, math functions with
 * argument-count checks and display names, and cipher lookup. Static helpers decide whether a
 * token needs refreshing and whether a camera error should be retried, given the attempts and
 * elapsed time. Preset instances are exposed as shared constants.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.work.Operation;

import com.google.android.gms.internal.mlkit_vision_text_common.zzvj;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.Registrar;

import java.security.Provider;

import javax.crypto.Cipher;

public final class MathOpFunction implements ByteArrayMapper, ComponentFactory, TextExtractor, MathFunction, TextSource, EngineSource {
   public static final MathOpFunction MODE_ONE = new MathOpFunction((byte)1);
   public static final MathOpFunction MODE_TWO = new MathOpFunction((byte)2);
   public static final Operation.State.SUCCESS CODEC_ONE = Operation.SUCCESS;
   public static final Operation.State.IN_PROGRESS CODEC_ZERO = Operation.IN_PROGRESS;
   public static final MathOpFunction MODE_FOUR = new MathOpFunction((byte)4);
   public static final MathOpFunction MODE_FIVE = new MathOpFunction((byte)5);
   public static final MathOpFunction MODE_NINETEEN = new MathOpFunction((byte)19);
   /**
    * Chooses the branch in apply, create, acceptsArgCount, evaluate and toString; methods without
    * a switch ignore it.
    */
   public final byte mode;

   public MathOpFunction(byte mode) {
      this.mode = mode;
   }

   // A token needs refreshing when it is missing or expires within the next hour.
   public static boolean isTokenStale(FidResponse response) {
      // Compares in seconds: creationTime plus expiresIn against now plus 3600. Created at 1000
      // with expiresIn 5000, a token expires at 6000, so it is fresh at now 2000 (limit 5600) and
      // stale at now 3000 (limit 6600).
      if (!TextUtils.isEmpty(response.token)) {
         long creationTime = response.creationTime;
         long expiresIn = response.expiresIn;
         if (creationTime + expiresIn >= System.currentTimeMillis() / 1000L + 3600L) {
            return false;
         }
      }

      return true;
   }

   /**
    * True only when enabled, the SDK level is 29 to 32, and the error is 1, 2 or 6. For example,
    * error 6 on SDK 30 gives true, while error 3 on SDK 30 or error 1 on SDK 33 gives false.
    */
   public static boolean useExtendedLimit(int error, boolean enabled) {
      boolean result = enabled;
      if (enabled) {
         int sdk = Build.VERSION.SDK_INT;
         if (29 <= sdk && sdk < 33) {
            if (error != 1) {
               result = enabled;
               if (error != 2) {
                  return error == 6 ? enabled : false;
               }
            }
         } else {
            result = false;
         }
      }

      return result;
   }

   public static boolean shouldRetry(int error, int attempts, long elapsed, boolean strict, boolean extendedEnabled, TimeLimit limit) {
      long threshold;
      // The limit is the default or extended one, capped at limit.value when compare is at least
      // 0; a null limit leaves it uncapped.
      if (!useExtendedLimit(error, extendedEnabled)) {
         threshold = RetryTimeouts.DEFAULT_LIMIT;
         if (limit != null) {
            if (TimeLimit.compare(threshold, limit.value) >= 0) {
               threshold = limit.value;
            }
         }
      } else {
         threshold = RetryTimeouts.EXTENDED_LIMIT;
         if (limit != null) {
            if (TimeLimit.compare(threshold, limit.value) >= 0) {
               threshold = limit.value;
            }
         }
      }

      // Past the limit no error is retried, whatever the attempt count.
      if (TimeLimit.compare(elapsed, threshold) > 0) {
         return false;
      } else if (error == 0) {
         if (attempts > 1) {
            return false;
         } else {
            return true;
         }
      } else {
         if (error != 1) {
            if (error != 2) {
               // Error 3 retries on any attempt unless strict is set, and then only on the first.
               if (error == 3) {
                  if (!strict || attempts <= 1) {
                     return true;
                  }

                  return false;
               }

               // Errors 2 and 4 to 7 reach true whatever the attempts; 8 and 11 retry only when
               // attempts is at most 1; 10, 12 and 13 never retry.
               if (error != 4 && error != 5 && error != 6 && error != 7) {
                  if (error == 8) {
                     if (attempts > 1) {
                        return false;
                     }
                  } else {
                     if (error == 10) {
                        return false;
                     }

                     if (error != 11) {
                        if (error == 12 || error == 13) {
                           return false;
                        }

                        // Any other code, such as 9 or a negative one, is logged with an empty tag
                        // and not retried.
                        StringBuilder message = new StringBuilder("Unexpected CameraError: ");
                        message.append(error);
                        Log.e("", message.toString());
                        return false;
                     }

                     if (attempts > 1) {
                        return false;
                     }
                  }
               }
            }

            return true;
         } else {
            // Error 1 always retries on SDK 29 and later; below that only the first attempt
            // retries.
            if (Build.VERSION.SDK_INT < 29) {
               if (attempts > 1) {
                  return false;
               }

               return true;
            }

            return true;
         }
      }
   }

   @Override
   public Object apply(Object value) {
      switch(this.mode) {
         case 5:
            return ((String)value).getBytes();
         default:
            return (byte[])value;
      }
   }

   @Override
   public Object create(ComponentContainer lookup) {
      switch(this.mode) {
         case 4:
            // The served constructor is not public: its own registrar's factory builds it.
            return new Registrar().getComponents().stream().filter(component -> component.getProvidedInterfaces().contains(FirebaseInstanceId.class))
               .findFirst().get().getFactory().create(lookup);
         // Mode 21 returns a new ServiceInstance; other modes look up RequiredDependency in the
         // container, then return a new mode-0 instance.
         case 21:
            return new ServiceInstance();
         default:
            RequiredDependency dependency = (RequiredDependency)lookup.get(RequiredDependency.class);
            return new MathOpFunction((byte)0);
      }
   }

   @Override
   public Object extract(Object holder) {
      String value = (String)((ValueHolder)holder).getValue();
      String result = value;
      // A null held value becomes an empty string, so this method never returns null.
      if (value == null) {
         result = "";
      }

      return result;
   }

   @Override
   public boolean acceptsArgCount(int count) {
      switch(this.mode) {
         case 7:
            return count > 0;
         case 13:
            return count == 2;
         case 14:
            return count == 2;
         case 16:
            return count == 1;
         default:
            return count == 1;
      }
   }

   @Override
   public String textOf(Object value) {
      return ((zzvj)value).a;
   }

   @Override
   public double evaluate(double[] args, int count) {
      byte mode = this.mode;
      double sum = 0.0;
      switch(mode) {
         case 7:
            // Averages the first count values: 2, 4 and 9 give 5.0. A count of 0 gives NaN, since
            // 0.0 / 0.0 is NaN.
            for(int index = 0; index < count; ++index) {
               sum += args[index];
            }

            return sum / (double)count;
         case 13:
            // Java's % on doubles keeps the sign of the dividend, so mod(-7, 3) is -1.0.
            return args[0] % args[1];
         case 14:
            return Math.pow(args[0], args[1]);
         case 16:
            return Math.sin(args[0]);
         default:
            // tanh(x) = (e^(2x) - 1) / (e^(2x) + 1)
            double exp = Math.pow(Math.E, args[0] * 2.0);
            double numerator = exp - 1.0;
            double denominator = exp + 1.0;
            return numerator / denominator;
      }
   }

   @Override
   public Object getInstance(String transformation, Provider provider) {
      try {
         Cipher cipher;
         // A null provider uses the default provider lookup. A failure such as an unknown
         // transformation is rethrown unchanged, so NoSuchAlgorithmException escapes unwrapped
         // even though the method declares none.
         if (provider == null) {
            cipher = Cipher.getInstance(transformation);
         } else {
            cipher = Cipher.getInstance(transformation, provider);
         }

         return cipher;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public String toString() {
      // Modes 13, 14, 16 and 17 give display names for the math functions, and modes 2, 7 and 12
      // give fixed strings; other modes use Object's default.
      switch(this.mode) {
         case 2:
            return "{}";
         case 7:
            return "";
         case 12:
            return "null";
         case 13:
            return "mod(x, y)";
         case 14:
            return "pow(x, y)";
         case 16:
            return "sin(x)";
         case 17:
            return "tanh(x)";
         default:
            return super.toString();
      }
   }

   // Rethrows any throwable unchanged without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased, so the original exception reaches the caller unchanged, and the
      // declared return type lets call sites write throw rethrow(thrown).
      throw (T) thrown;
   }
}
