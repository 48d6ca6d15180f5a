/*
 * Bundles many small callback implementations into one class. A tag byte fixed at construction
 * selects the behaviour of onConsentChanged, onFailure and toString; the other overrides ignore
 * it. Static helpers parse TLS version names, wrap camera frames for recognition and read strings
 * from a Parcel. The only shared mutable state used here is parcelSafe, which readSafeString
 * computes once under the class lock and reuses on every later call.
 */
package unnamed;

import com.google.android.gms.common.api.Result;

import android.app.Application;
import android.graphics.Bitmap;
import android.media.Image;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.facebook.Profile;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zboe;
import com.google.firebase.components.ComponentContainer;
import com.huawei.hms.framework.common.Logger;

import java.nio.ByteBuffer;
import java.security.KeyFactory;
import java.security.Provider;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

public final class MultiRoleHandler implements PaddingInsetsListener, ResultConsumer, LazyUpdateCallback, LazyUpdateErrorListener, SubscriptionProvider, SummaryFormatter, ProfileParser, TypeChecker, ComputationHelper, KeyFactoryProvider, ConsentListener, TlsVersionParser, ValueSource {
    /**
     * Null until the first readSafeString call, then holds the probe result; readSafeString reads
     * and writes it only inside the class lock.
     */
    public static Boolean parcelSafe;
    public static MultiRoleHandler instance;
    /**
     * Tag only matters in onConsentChanged, onFailure and toString, so the six tag-3 instances
     * behave alike and differ only by identity.
     */
    public static final MultiRoleHandler typeOne = new MultiRoleHandler((byte) 1);
    public static final MultiRoleHandler typeThreeA = new MultiRoleHandler((byte) 3);
    public static final MultiRoleHandler typeThreeB = new MultiRoleHandler((byte) 3);
    public static final MultiRoleHandler typeThreeC = new MultiRoleHandler((byte) 3);
    public static final MultiRoleHandler typeThreeD = new MultiRoleHandler((byte) 3);
    public static final MultiRoleHandler typeThreeE = new MultiRoleHandler((byte) 3);
    public static final MultiRoleHandler typeThreeF = new MultiRoleHandler((byte) 3);
    public static final MultiRoleHandler typeFour = new MultiRoleHandler((byte) 4);
    public static final MultiRoleHandler typeFive = new MultiRoleHandler((byte) 5);
    public final byte tag;

    public MultiRoleHandler(byte b) {
        this.tag = b;
    }

    public static TlsProtocolVersion parseTlsVersion(final String name) {
        TlsProtocolVersion tlsVersion;
        // getClass() rejects a null name with NullPointerException. The hash codes only narrow the
        // candidates and equals confirms each one, so a string that merely shares a hash leaves c
        // at its no-match value 65535.
        name.getClass();
        char c = 65535;
        switch (name.hashCode()) {
            case 79201641:
                if (!name.equals("SSLv3")) {
                    break;
                } else {
                    c = 0;
                    break;
                }
            case 79923350:
                if (!name.equals("TLSv1")) {
                    break;
                } else {
                    c = 1;
                    break;
                }
            case -503070503:
                if (!name.equals("TLSv1.1")) {
                    break;
                } else {
                    c = 3;
                    break;
                }
            case -503070502:
                if (!name.equals("TLSv1.2")) {
                    break;
                } else {
                    c = 4;
                    break;
                }
            case -503070501:
                if (!name.equals("TLSv1.3")) {
                    break;
                } else {
                    c = 5;
                    break;
                }
        }
        // Matching is exact and case-sensitive: "TLSv1.2" gives c = 4 and TLS_1_2, while "tlsv1.2"
        // or "TLSv1.4" reaches default.
        switch (c) {
            case 0:
                tlsVersion = TlsProtocolVersion.SSL_3_0;
                break;
            case 1:
                tlsVersion = TlsProtocolVersion.TLS_1_0;
                break;
            case 3:
                tlsVersion = TlsProtocolVersion.TLS_1_1;
                break;
            case 4:
                tlsVersion = TlsProtocolVersion.TLS_1_2;
                break;
            case 5:
                tlsVersion = TlsProtocolVersion.TLS_1_3;
                break;
            default:
                // Unknown names are reported through Checks.reportUnexpected, and null is returned
                // if that call comes back normally.
                Checks.reportUnexpected("Unexpected TLS version: ".concat(name));
                return null;
        }
        return tlsVersion;
    }

    /**
     * Wraps a frame for recognition: format -1 takes the bitmap, formats 17 (NV21) and YV12 take
     * the buffer, and format 35 takes the Image from planeHolder or null.
     */
    public static IBinderHolder toInputImage(final FrameData frameData) {
        try {
            int iFormat = frameData.format;
            if (iFormat != -1) {
                if (iFormat != 17) {
                    if (iFormat == 35) {
                        return new IBinderHolder(frameData.planeHolder != null ? (Image) frameData.planeHolder.image : null);
                    }
                    if (iFormat != 842094169) {
                        // Any other format throws UnsupportedFormatException with the format
                        // number in its message and code 3.
                        throw new UnsupportedFormatException(FormatUtils.appendNumber(frameData.format, "Unsupported image format: "), 3);
                    }
                }
                ByteBuffer buffer = frameData.buffer;
                // Formats 17 and 842094169 both reach this point and wrap the buffer after
                // checkNotNull.
                NullChecks.checkNotNull(buffer);
                return new IBinderHolder(buffer);
            }
            Bitmap bitmap = frameData.bitmap;
            NullChecks.checkNotNull(bitmap);
            return new IBinderHolder(bitmap);
        } catch (Throwable th) {
            // Every Throwable, checked or not, is rethrown unchanged through rethrowUnchecked, so
            // the method declares no checked exceptions.
            throw rethrowUnchecked(th);
        }
    }

    public static String readSafeString(final Parcel parcel) {
        boolean booleanValue;
        // Holding the class lock makes the probe run at most once across concurrent callers, and
        // lets them all see the cached result.
        synchronized (MultiRoleHandler.class) {
            String str = "key";
            // Checks once whether a Bundle string can be read back from a Parcel in the expected layout
            if (parcelSafe == null) {
                Bundle bundle = new Bundle();
                bundle.putString(str, "value");
                Parcel parcelObtain = Parcel.obtain();
                // The probe writes a one-entry Bundle and rewinds. It then expects a positive
                // length, a fixed header int, an entry count of 1 and finally the key itself. Any
                // mismatch or runtime failure leaves parcelSafe FALSE.
                bundle.writeToParcel(parcelObtain, 0);
                parcelObtain.setDataPosition(0);
                try {
                    if (parcelObtain.readInt() <= 0) {
                        throw new IllegalStateException();
                    }
                    if (parcelObtain.readInt() != 1279544898) {
                        throw new IllegalStateException();
                    }
                    if (parcelObtain.readInt() != 1) {
                        throw new IllegalStateException();
                    }
                    parcelSafe = Boolean.valueOf(str.equals(parcelObtain.readString()));
                } catch (RuntimeException e) {
                    parcelSafe = Boolean.FALSE;
                } finally {
                    parcelObtain.recycle();
                }
            }
            booleanValue = parcelSafe;
        }
        // If the probe passed, the string is read directly. Otherwise readValue decodes a typed
        // value with no class loader and only a String is accepted; for example, an Integer is
        // logged and yields null.
        if (booleanValue) {
            return parcel.readString();
        }
        Object objReadValue = parcel.readValue(null);
        if (objReadValue instanceof String) {
            return (String) objReadValue;
        }
        Log.w("FJD.GooglePlayReceiver", "Bad callback received, terminating");
        return null;
    }

    @Override
    public InsetsValues applyPaddingInsets(View view, InsetsValues insetsValues, PaddingValues paddingValues) {
        // The insets are added onto paddingValues, which is changed in place and then applied; top
        // is left untouched.
        paddingValues.bottom += insetsValues.bottomInset();
        // Layout direction 1 is right-to-left, where setPaddingRelative's start edge is the right
        // side, so the insets swap. Left padding 4 with insets left 10 and right 24 becomes 28 in
        // RTL and 14 otherwise.
        boolean z = view.getLayoutDirection() == 1;
        int iB = insetsValues.leftInset();
        int iC = insetsValues.rightInset();
        paddingValues.left += z ? iC : iB;
        paddingValues.right += z ? iB : iC;
        view.setPaddingRelative(paddingValues.left, paddingValues.top, paddingValues.right, paddingValues.bottom);
        return insetsValues;
    }

    @Override
    public void onLazyUpdateSuccess(String str, LazyResult lazyResult) {
        Logger.v("DNResolverManager", "lazyUpdateCallback onRespone : " + lazyResult);
        // The result is cached before the host leaves pendingHosts. Failure removes it too,
        // without caching, so a host does not stay pending after either callback.
        CacheManager.store(str, lazyResult);
        DnsReporter.pendingHosts.remove(str);
    }

    @Override
    public void onLazyUpdateError(UiThreadException uiThreadException) {
        Log.e("Profile", "Got unexpected exception: " + uiThreadException);
    }

    @Override
    public Object provideSubscriptions(ComponentContainer componentLookup) {
        // Gathers every ComponentProvider registration as a set from the container and hands that
        // set to CleanupCallback.
        Set setD = componentLookup.setOf(ComponentProvider.class);
        return new CleanupCallback(setD);
    }

    @Override
    public CharSequence getPreferenceSummary(Preference preference) {
        ListPreference listPreference = (ListPreference) preference;
        // With no entry selected, the resource string is returned instead.
        return TextUtils.isEmpty(listPreference.getEntry()) ? listPreference.a.getString(2131887713) : listPreference.getEntry();
    }

    @Override
    public void parseProfile(JSONObject jSONObject) {
        // The id, the name fields and the link, parsed into a Uri, build the Profile, which then
        // becomes the current profile with a true flag.
        String strOptString = jSONObject.optString("id");
        if (strOptString == null) {
            return;
        }
        String strOptString2 = jSONObject.optString("link");
        Profile profile = new Profile(strOptString, jSONObject.optString("first_name"), jSONObject.optString("middle_name"), jSONObject.optString("last_name"), jSONObject.optString("name"), strOptString2 != null ? Uri.parse(strOptString2) : null);
        SaveCallback2.getInstance().setCurrentProfile(profile, true);
    }

    @Override
    public boolean isTypeOne(final int type) {
        return type == 1;
    }

    @Override
    public String getIdFromResult(final Object obj) {
        return ((zboe) obj).a;
    }

    @Override
    public void onLazyUpdateFailure(final String str) {
        Logger.v("DNResolverManager", "lazyUpdateCallback onFailure");
        DnsReporter.pendingHosts.remove(str);
    }

    @Override
    public double computeSquareRoot(final double[] doubleValues, final int length) {
        // Only the first element is used and length is ignored: {9.0, 4.0} with length 2 gives
        // 3.0.
        return Math.sqrt(doubleValues[0]);
    }

    @Override
    public RawMessageInfo createUnsupportedExtras(final Class cls) {
        // isSupportedType below returns false for every class, and this method throws on any call.
        throw new IllegalStateException("This should never be called.");
    }

    @Override
    public boolean isSupportedType(Class cls) {
        return false;
    }

    @Override
    public Object getKeyFactory(final String str, final Provider provider) {
        try {
            // A null provider searches all installed providers for the algorithm; otherwise only
            // the given provider is asked. NoSuchAlgorithmException is rethrown unchecked.
            if (provider == null) {
                return KeyFactory.getInstance(str);
            }
            return KeyFactory.getInstance(str, provider);
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public void onConsentChanged(boolean z) {
        // Handlers of any tag other than 6 react only to consent being granted, passing a tag-6
        // handler and three other tag-6 objects to four feature checks. Revoking consent does
        // nothing.
        if (this.tag != 6) {
            if (z) {
                FeatureSwitcher.checkFeature(new MultiRoleHandler((byte) 6), FeatureKind.AAM);
                FeatureSwitcher.checkFeature(new FunctionDispatcher((byte) 6), FeatureKind.RestrictiveDataFiltering);
                FeatureSwitcher.checkFeature(new PrivacyFilterTask((byte) 6), FeatureKind.PrivacyProtection);
                FeatureSwitcher.checkFeature(new MultiModeDispatcher((byte) 6), FeatureKind.EventDeactivation);
                return;
            }
            return;
        }
        // Tag-6 handlers, such as the one passed for AAM above, queue SdkTask 13 on the SDK
        // executor when given true, unless TrackingState is already in CrashShield's crashing set.
        if (z) {
            Boolean enabled = TrackingState.enabled;
            if (!CrashShield.crashingObjects.contains(TrackingState.class)) {
                try {
                    try {
                        // An Exception from execute is swallowed; any other Throwable goes to
                        // CrashShield.handleThrowable under TrackingState.
                        SdkConfig.getExecutor().execute(new SdkTask((byte) 13));
                    } catch (Exception e) {
                        HashSet behaviors = SdkConfig.behaviors;
                    }
                } catch (Throwable e) {
                    CrashShield.handleThrowable(TrackingState.class, e);
                }
            }
        }
    }

    @Override
    public Object provideNullValue(Result result) {
        return null;
    }

    @Override
    public void onFailure(final Exception exc) {
        switch (this.tag) {
            // Tag 4 logs the preload error only when ModelLoader.logger's tag is loggable at error
            // level; every other tag logs the module-install failure unconditionally.
            case 4:
                SplitResult splitResult = ModelLoader.logger;
                if (Log.isLoggable(splitResult.tag, 6)) {
                    Log.e("MobileVisionBase", splitResult.format("Error preloading model resource"), exc);
                    return;
                }
                return;
            default:
                Log.e("OptionalModuleUtils", "Failed to request modules install request", exc);
                return;
        }
    }

    @Override
    public String toString() {
        switch (this.tag) {
            case 16:
                return "sqrt(x)";
            case 18:
                // The hash is written in signed base 16, so 255 becomes "ff" and -1 becomes "-1".
                // It is then wrapped as CreationExtras.Key@ff<…> around the Application class
                // name.
                int hashCode = hashCode();
                RadixCheck.check(16);
                String hex = Integer.toString(hashCode, 16);
                hex.getClass();
                return FormatUtils.concat("CreationExtras.Key@", hex, "<", ReflectionFactoryHolder.classFor(Application.class).getQualifiedName(), ">");
            default:
                return super.toString();
        }
    }

    /**
     * Throws t unchanged. Because T is inferred as an unchecked type at each call site, checked
     * exceptions escape without a throws clause. It never returns, and callers write throw
     * rethrowUnchecked(...) so the branch visibly ends.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
        throw (T) t;
    }
}
