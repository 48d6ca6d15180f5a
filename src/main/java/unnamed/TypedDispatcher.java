/*
 * Implements many unrelated callback and factory interfaces on one class and picks behaviour by
 * the byte kind given to the constructor. Only acceptsArgCount, evaluate, toString, map and create
 * switch on kind. Kinds 12, 15 and 16 form a one-argument math function with a matching label; map
 * turns one of two text-recognition result types into RecognizedText; create builds a Firebase
 * component. The other methods ignore kind: they cache DNS results, pass byte arrays through,
 * register encoders, build a BackoffConfig from resource lookups, obtain KeyAgreement engines and
 * register report handlers.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;

import com.google.android.gms.internal.mlkit_vision_text_common.zzf;
import com.google.android.gms.internal.mlkit_vision_text_common.zzr;
import com.google.android.gms.internal.mlkit_vision_text_common.zzvj;
import com.google.android.material.shape.ShapePath;
import com.google.crypto.tink.subtle.EngineWrapper;
import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.installations.FirebaseInstallations;

import java.security.Provider;
import java.util.HashSet;
import java.util.List;

import javax.crypto.KeyAgreement;

/**
 * With every interface on one class, any instance can be passed to any of these APIs. The kind
 * decides only which branch the switching methods take, and the kind-free methods behave the same
 * on every instance.
 */
public class TypedDispatcher implements DnsCallback, ByteArrayMapper, ComponentFactory, ValueMapper, MathFunction,
        NameSetter, ModuleSelector, EngineWrapper, FeatureCallback {

    /**
     * Shared instances for kinds 1 to 5. Only kind 2 has its own branch (in create), so
     * the others take each switch's default.
     */
    public static final TypedDispatcher KIND_ONE = new TypedDispatcher((byte) 1);
    public static final TypedDispatcher KIND_TWO = new TypedDispatcher((byte) 2);
    public static final TypedDispatcher KIND_THREE = new TypedDispatcher((byte) 3);
    public static final TypedDispatcher KIND_FOUR = new TypedDispatcher((byte) 4);
    public static final TypedDispatcher KIND_FIVE = new TypedDispatcher((byte) 5);
    /**
     * Set once in the constructor with no range check. A kind with no case in a switch takes that
     * switch's default branch; for example, kind 3 evaluates sinh and prints Object's default
     * string.
     */
    public final byte kind;

    public TypedDispatcher(byte b) {
        this.kind = b;
    }

    /**
     * Every branch tests i == 1, so the answer does not depend on kind: only a single argument is
     * accepted, and 0 or 2 gives false.
     */
    @Override
    public boolean acceptsArgCount(int i) {
        switch (this.kind) {
            case 12:

                return i == 1;

            case 15:

                return i == 1;

            default:

                return i == 1;
        }
    }

    /**
     * Stores each successful lookup in CacheManager under the key str.
     */
    @Override
    public void onResult(String str, DnsResult cachedValue) {
        CacheManager.put(str, cachedValue);
    }

    /** A failed lookup leaves the cache as it was. */
    @Override
    public void onFailure(String str) {
    }

    /**
     * Only narrows the type: the same array object comes back, null passes through, and any
     * argument that is not a byte[] throws ClassCastException.
     */
    @Override
    public Object apply(Object obj) {
        return (byte[]) obj;
    }

    /**
     * Fills the given registry with one encoder per listed class. A class without a line here gets
     * nothing from this method, so a new message type needs its own register call.
     */
    public void registerEncoders(EncoderRegistry registry) {
        registry.register(ServiceBundle.class, ServiceBundleEncoder.INSTANCE);
        registry.register(ParsedConfig.class, ParsedConfigEncoder.INSTANCE);
        registry.register(ProtoMessage003.class, ProtoMessage003Encoder.INSTANCE);
        registry.register(ProtoMessage004.class, ProtoMessage004Encoder.INSTANCE);
        registry.register(ProtoMessage005.class, ProtoMessage005Encoder.INSTANCE);
        registry.register(ProtoMessage006.class, ProtoMessage006Encoder.INSTANCE);
        registry.register(SlideDistanceCalculator.class, SlideDistanceCalculatorEncoder.INSTANCE);
        registry.register(ProtoMessage008.class, ProtoMessage008Encoder.INSTANCE);
        registry.register(SettingsSnapshot.class, SettingsSnapshotEncoder.INSTANCE);
        registry.register(ProtoMessage010.class, ProtoMessage010Encoder.INSTANCE);
        registry.register(ProtoMessage011.class, ProtoMessage011Encoder.INSTANCE);
        registry.register(ProtoMessage012.class, ProtoMessage012Encoder.INSTANCE);
        registry.register(ProtoMessage013.class, ProtoMessage013Encoder.INSTANCE);
        registry.register(ProtoMessage014.class, ProtoMessage014Encoder.INSTANCE);
        registry.register(ProtoMessage015.class, ProtoMessage015Encoder.INSTANCE);
        registry.register(ThreadIds.class, ThreadIdsEncoder.INSTANCE);
        registry.register(ProtoMessage017.class, ProtoMessage017Encoder.INSTANCE);
        registry.register(ProtoMessage018.class, ProtoMessage018Encoder.INSTANCE);
        registry.register(ProtoMessage019.class, ProtoMessage019Encoder.INSTANCE);
        registry.register(ProtoMessage020.class, ProtoMessage020Encoder.INSTANCE);
        registry.register(ProtoMessage021.class, ProtoMessage021Encoder.INSTANCE);
        registry.register(KeyWrapper.class, KeyWrapperEncoder.INSTANCE);
        registry.register(ServiceManager.class, ErrorCodeEncoder.INSTANCE);
        registry.register(ProtoMessage024.class, ProtoMessage024Encoder.INSTANCE);
        registry.register(TextFormatUtil.class, TextFormatUtilEncoder.INSTANCE);
        registry.register(ProtoMessage026.class, ProtoMessage026Encoder.INSTANCE);
        registry.register(ProtoMessage027.class, ProtoMessage027Encoder.INSTANCE);
        registry.register(ProtoMessage028.class, ProtoMessage028Encoder.INSTANCE);
        registry.register(ProtoMessage029.class, ProtoMessage029Encoder.INSTANCE);
        registry.register(ProtoMessage030.class, ProtoMessage030Encoder.INSTANCE);
        registry.register(ProtoMessage031.class, ProtoMessage031Encoder.INSTANCE);
        registry.register(Logger4.class, Logger4Encoder.INSTANCE);
        registry.register(ProtoMessage033.class, ProtoMessage033Encoder.INSTANCE);
        registry.register(ProtoMessage034.class, ProtoMessage034Encoder.INSTANCE);
        registry.register(ProtoMessage035.class, ProtoMessage035Encoder.INSTANCE);
        registry.register(ProtoMessage036.class, ProtoMessage036Encoder.INSTANCE);
        registry.register(ProtoMessage037.class, ProtoMessage037Encoder.INSTANCE);
        registry.register(ProtoMessage038.class, ProtoMessage038Encoder.INSTANCE);
        registry.register(ProtoMessage039.class, ProtoMessage039Encoder.INSTANCE);
        registry.register(ProtoMessage040.class, ProtoMessage040Encoder.INSTANCE);
        registry.register(ProtoMessage041.class, ProtoMessage041Encoder.INSTANCE);
        registry.register(ProtoMessage042.class, ProtoMessage042Encoder.INSTANCE);
        registry.register(ProtoMessage043.class, ProtoMessage043Encoder.INSTANCE);
        // ClassRegistry.INSTANCE writes nothing, because its accept throws, so encoding a
        // ProtoMessage044 through this registry fails with an exception.
        registry.register(ProtoMessage044.class, ClassRegistry.INSTANCE);
        registry.register(ProtoMessage045.class, ProtoMessage045Encoder.INSTANCE);
        registry.register(CaptureRequestUtil.class, CaptureRequestUtilEncoder.INSTANCE);
        registry.register(ProtoMessage047.class, ProtoMessage047Encoder.INSTANCE);
        registry.register(ProtoMessage048.class, ProtoMessage048Encoder.INSTANCE);
        registry.register(ProtoMessage049.class, ProtoMessage049Encoder.INSTANCE);
        registry.register(ProtoMessage050.class, ProtoMessage050Encoder.INSTANCE);
        registry.register(ResultUtil.class, ResultUtilEncoder.INSTANCE);
        registry.register(ProtoMessage052.class, ProtoMessage052Encoder.INSTANCE);
        registry.register(ColumnIndexes.class, ColumnIndexesEncoder.INSTANCE);
        registry.register(SqlErrors.class, SqlErrorsEncoder.INSTANCE);
        registry.register(ProtoMessage055.class, ProtoMessage055Encoder.INSTANCE);
        registry.register(ProtoMessage056.class, ProtoMessage056Encoder.INSTANCE);
        registry.register(DbTransactions.class, DbTransactionsEncoder.INSTANCE);
        registry.register(ProtoMessage058.class, ProtoMessage058Encoder.INSTANCE);
        registry.register(DataConverter.class, DataConverterEncoder.INSTANCE);
        registry.register(ProtoMessage060.class, ProtoMessage060Encoder.INSTANCE);
        registry.register(ProtoMessage061.class, ProtoMessage061Encoder.INSTANCE);
        registry.register(ProtoMessage062.class, ProtoMessage062Encoder.INSTANCE);
        registry.register(ProtoMessage063.class, ProtoMessage063Encoder.INSTANCE);
        registry.register(ProtoMessage064.class, ProtoMessage064Encoder.INSTANCE);
        registry.register(CharHelpersKt.class, CharHelpersKtEncoder.INSTANCE);
        registry.register(ProtoMessage066.class, ProtoMessage066Encoder.INSTANCE);
        registry.register(ProtoMessage067.class, ProtoMessage067Encoder.INSTANCE);
        registry.register(ProtoMessage068.class, ProtoMessage068Encoder.INSTANCE);
        registry.register(UserSession.class, UserSessionEncoder.INSTANCE);
        registry.register(ProtoMessage070.class, ProtoMessage070Encoder.INSTANCE);
        registry.register(ProtoMessage071.class, ProtoMessage071Encoder.INSTANCE);
        registry.register(ProtoMessage072.class, ProtoMessage072Encoder.INSTANCE);
        registry.register(ProtoMessage073.class, ProtoMessage073Encoder.INSTANCE);
        registry.register(DateConverter.class, DateConverterEncoder.INSTANCE);
        registry.register(FtsTriggerCleaner.class, FtsTriggerCleanerEncoder.INSTANCE);
        registry.register(DependencyResolver.class, DependencyResolverEncoder.INSTANCE);
        registry.register(ProtoMessage077.class, ProtoMessage077Encoder.INSTANCE);
        registry.register(SemicircleShape.class, SemicircleShapeEncoder.INSTANCE);
        registry.register(CoroutineContextsKt.class, CoroutineContextsKtEncoder.INSTANCE);
        registry.register(ProtoMessage080.class, ProtoMessage080Encoder.INSTANCE);
        registry.register(ProtoMessage081.class, ProtoMessage081Encoder.INSTANCE);
        registry.register(ProtoMessage082.class, ProtoMessage082Encoder.INSTANCE);
        registry.register(ProtoMessage083.class, ProtoMessage083Encoder.INSTANCE);
        registry.register(ProtoMessage084.class, ProtoMessage084Encoder.INSTANCE);
        registry.register(ProtoMessage085.class, ProtoMessage085Encoder.INSTANCE);
        registry.register(ProtoMessage086.class, ProtoMessage086Encoder.INSTANCE);
        registry.register(ProtoMessage087.class, ProtoMessage087Encoder.INSTANCE);
        registry.register(ProtoMessage088.class, ProtoMessage088Encoder.INSTANCE);
        registry.register(ProtoMessage089.class, ProtoMessage089Encoder.INSTANCE);
        registry.register(ProtoMessage090.class, ProtoMessage090Encoder.INSTANCE);
        registry.register(ProtoMessage091.class, ProtoMessage091Encoder.INSTANCE);
        registry.register(ProtoMessage092.class, ProtoMessage092Encoder.INSTANCE);
        registry.register(ProtoMessage093.class, ProtoMessage093Encoder.INSTANCE);
        registry.register(ProtoMessage094.class, ProtoMessage094Encoder.INSTANCE);
        registry.register(ProtoMessage095.class, ProtoMessage095Encoder.INSTANCE);
        registry.register(ProtoMessage096.class, ProtoMessage096Encoder.INSTANCE);
        registry.register(ProtoMessage097.class, ProtoMessage097Encoder.INSTANCE);
        registry.register(ProtoMessage098.class, ProtoMessage098Encoder.INSTANCE);
        registry.register(ThemeTransitionUtil.class, ThemeTransitionUtilEncoder.INSTANCE);
        registry.register(ProtoMessage100.class, ProtoMessage100Encoder.INSTANCE);
        registry.register(ProtoMessage101.class, ProtoMessage101Encoder.INSTANCE);
        registry.register(ProtoMessage102.class, ProtoMessage102Encoder.INSTANCE);
        registry.register(ProtoMessage103.class, ProtoMessage103Encoder.INSTANCE);
        registry.register(ProtoMessage104.class, ProtoMessage104Encoder.INSTANCE);
        registry.register(ProtoMessage105.class, ProtoMessage105Encoder.INSTANCE);
        registry.register(ProtoMessage106.class, ProtoMessage106Encoder.INSTANCE);
        registry.register(ProtoMessage107.class, ProtoMessage107Encoder.INSTANCE);
        registry.register(ProtoMessage108.class, ProtoMessage108Encoder.INSTANCE);
        registry.register(ProtoMessage109.class, ProtoMessage109Encoder.INSTANCE);
        registry.register(CartUtils.class, CartUtilsEncoder.INSTANCE);
        registry.register(ProtoMessage111.class, ProtoMessage111Encoder.INSTANCE);
        registry.register(InputValidator.class, InputValidatorEncoder.INSTANCE);
        registry.register(ProtoMessage113.class, ProtoMessage113Encoder.INSTANCE);
        registry.register(ProtoMessage114.class, ProtoMessage114Encoder.INSTANCE);
        registry.register(ProtoMessage115.class, ProtoMessage115Encoder.INSTANCE);
        registry.register(ProtoMessage116.class, ProtoMessage116Encoder.INSTANCE);
        registry.register(ProtoMessage117.class, ProtoMessage117Encoder.INSTANCE);
        registry.register(ProtoMessage118.class, ProtoMessage118Encoder.INSTANCE);
        registry.register(ProtoMessage119.class, ErrorThrowingConsumer.INSTANCE);
        registry.register(ProtoMessage120.class, ProtoMessage120Encoder.INSTANCE);
        registry.register(ProtoMessage121.class, ProtoMessage121Encoder.INSTANCE);
        registry.register(ProtoMessage122.class, ProtoMessage122Encoder.INSTANCE);
        registry.register(ProtoMessage123.class, ProtoMessage123Encoder.INSTANCE);
        registry.register(ProtoMessage124.class, ProtoMessage124Encoder.INSTANCE);
        registry.register(ProtoMessage125.class, ProtoMessage125Encoder.INSTANCE);
        registry.register(ProtoMessage126.class, ProtoMessage126Encoder.INSTANCE);
        registry.register(ProtoMessage127.class, ProtoMessage127Encoder.INSTANCE);
        registry.register(ProtoMessage128.class, ProtoMessage128Encoder.INSTANCE);
        registry.register(ProtoMessage129.class, ProtoMessage129Encoder.INSTANCE);
        registry.register(ProtoMessage130.class, ProtoMessage130Encoder.INSTANCE);
        registry.register(ProtoMessage131.class, ProtoMessage131Encoder.INSTANCE);
        registry.register(ProtoMessage132.class, ProtoMessage132Encoder.INSTANCE);
        registry.register(ProtoMessage133.class, ProtoMessage133Encoder.INSTANCE);
        registry.register(ProtoMessage134.class, ProtoMessage134Encoder.INSTANCE);
        registry.register(ProtoMessage135.class, ProtoMessage135Encoder.INSTANCE);
        registry.register(ProtoMessage136.class, ProtoMessage136Encoder.INSTANCE);
        registry.register(ProtoMessage137.class, ProtoMessage137Encoder.INSTANCE);
        registry.register(ProtoMessage138.class, ProtoMessage138Encoder.INSTANCE);
        registry.register(ProtoMessage139.class, ProtoMessage139Encoder.INSTANCE);
        registry.register(ProtoMessage140.class, ProtoMessage140Encoder.INSTANCE);
        registry.register(ProtoMessage141.class, ProtoMessage141Encoder.INSTANCE);
        registry.register(ProtoMessage142.class, ProtoMessage142Encoder.INSTANCE);
        registry.register(ProtoMessage143.class, ProtoMessage143Encoder.INSTANCE);
        registry.register(ProtoMessage144.class, ProtoMessage144Encoder.INSTANCE);
        registry.register(ProtoMessage145.class, ProtoMessage145Encoder.INSTANCE);
        registry.register(ProtoMessage146.class, ProtoMessage146Encoder.INSTANCE);
        registry.register(ProtoMessage147.class, ProtoMessage147Encoder.INSTANCE);
        registry.register(ProtoMessage148.class, ProtoMessage148Encoder.INSTANCE);
        registry.register(ProtoMessage149.class, ProtoMessage149Encoder.INSTANCE);
        registry.register(ProtoMessage150.class, ProtoMessage150Encoder.INSTANCE);
        registry.register(CheckSettingsMigration.class, CheckSettingsMigrationEncoder.INSTANCE);
        registry.register(ProtoMessage152.class, ProtoMessage152Encoder.INSTANCE);
        registry.register(ProtoMessage153.class, ProtoMessage153Encoder.INSTANCE);
        registry.register(ProtoMessage154.class, ProtoMessage154Encoder.INSTANCE);
        registry.register(ProtoMessage155.class, ProtoMessage155Encoder.INSTANCE);
        registry.register(ProtoMessage156.class, ProtoMessage156Encoder.INSTANCE);
        registry.register(CloudUtils.class, CloudUtilsEncoder.INSTANCE);
        registry.register(ProtoMessage158.class, ProtoMessage158Encoder.INSTANCE);
        registry.register(ServiceGateway.class, ServiceGatewayEncoder.INSTANCE);
        registry.register(FivePartFloats.class, FivePartFloatsEncoder.INSTANCE);
        registry.register(ProtoMessage161.class, ProtoMessage161Encoder.INSTANCE);
        registry.register(ProtoMessage162.class, ProtoMessage162Encoder.INSTANCE);
        registry.register(ProtoMessage163.class, ProtoMessage163Encoder.INSTANCE);
        registry.register(ProtoMessage164.class, ProtoMessage164Encoder.INSTANCE);
        registry.register(ProtoMessage165.class, ProtoMessage165Encoder.INSTANCE);
        registry.register(ProtoMessage166.class, ProxyRegistrar.INSTANCE);
        registry.register(ProtoMessage167.class, ProtoMessage167Encoder.INSTANCE);
        registry.register(ProtoMessage168.class, ProtoMessage168Encoder.INSTANCE);
        registry.register(ProtoMessage169.class, ProtoMessage169Encoder.INSTANCE);
        registry.register(ProtoMessage170.class, ThrowingHandler.INSTANCE);
        registry.register(ProtoMessage171.class, ProtoMessage171Encoder.INSTANCE);
        registry.register(ProtoMessage172.class, ProtoMessage172Encoder.INSTANCE);
        registry.register(ProtoMessage173.class, ProtoMessage173Encoder.INSTANCE);
        registry.register(ProtoMessage174.class, ProtoMessage174Encoder.INSTANCE);
        registry.register(ProtoMessage175.class, ThrowingHandler2.INSTANCE);
        registry.register(ProtoMessage176.class, FailingConsumer.INSTANCE);
        registry.register(ProtoMessage177.class, ProtoMessage177Encoder.INSTANCE);
        registry.register(ProtoMessage178.class, ProtoMessage178Encoder.INSTANCE);
        registry.register(ProtoMessage179.class, ProtoMessage179Encoder.INSTANCE);
        registry.register(ProtoMessage180.class, ProtoMessage180Encoder.INSTANCE);
        registry.register(ErrorCodeMapper.class, ThrowingHandler4.INSTANCE);
        registry.register(ApiLevelChecker.class, ErrorThrowingAction.INSTANCE);
        registry.register(ProtoMessage183.class, ProtoMessage183Encoder.INSTANCE);
        registry.register(ProtoMessage184.class, ProtoMessage184Encoder.INSTANCE);
        registry.register(ProtoMessage185.class, ProtoMessage185Encoder.INSTANCE);
        registry.register(ProtoMessage186.class, ProtoMessage186Encoder.INSTANCE);
        registry.register(ProtoMessage187.class, ProtoMessage187Encoder.INSTANCE);
        registry.register(ProtoMessage188.class, ProtoMessage188Encoder.INSTANCE);
        registry.register(ProtoMessage189.class, ProtoMessage189Encoder.INSTANCE);
        registry.register(MemberLabels.class, MemberLabelsEncoder.INSTANCE);
        registry.register(ProtoMessage191.class, ProtoMessage191Encoder.INSTANCE);
        registry.register(ProtoMessage192.class, ProtoMessage192Encoder.INSTANCE);
        registry.register(ProtoMessage193.class, ProtoMessage193Encoder.INSTANCE);
        registry.register(ProtoMessage194.class, ProtoMessage194Encoder.INSTANCE);
        registry.register(ProtoMessage195.class, ProtoMessage195Encoder.INSTANCE);
        registry.register(ProtoMessage196.class, ProtoMessage196Encoder.INSTANCE);
        registry.register(CustomAttrApplier.class, CustomAttrApplierEncoder.INSTANCE);
        registry.register(ProtoMessage198.class, ProtoMessage198Encoder.INSTANCE);
        registry.register(ProtoMessage199.class, ProtoMessage199Encoder.INSTANCE);
        registry.register(ProtoMessage200.class, ProtoMessage200Encoder.INSTANCE);
    }

    /**
     * The input type is chosen by kind, not by inspecting obj. Kind 21 expects a zzvj and copies
     * its text, box and point list, with an empty language; every other kind expects a zzr.
     * Passing the other type throws ClassCastException at the cast.
     */
    @Override
    public Object map(Object obj) {
        byte kind = this.kind;
        String fallbackText = "";
        switch (kind) {
            case 21:
                {
                    zzvj zzvj_obj = (zzvj) obj;
                    String str = zzvj_obj.a;
                    Rect rect = zzvj_obj.b;
                    List singletonList = zzvj_obj.c;
                    return new RecognizedText(str, rect, singletonList, "");
                }
            default:
                {
                    zzr zzr_obj = (zzr) obj;
                    zzf textElement = zzr_obj.b;
                    String languageTag = zzr_obj.f;
                    // Corner points come first because the bounding box below is computed from
                    // them, not read from the element.
                    List singletonList2 = GeometryUtils.toCornerPoints(textElement);
                    String text = zzr_obj.d;
                    // When TextFormatUtil.isNullOrEmpty flags the text, the empty string is used
                    // instead. A flagged language becomes "und", the BCP 47 tag for an
                    // undetermined language.
                    String str3 = !TextFormatUtil.isNullOrEmpty(text) ? text : fallbackText;
                    Rect rect2 = GeometryUtils.getBoundingBox(singletonList2);
                    String str22 = TextFormatUtil.isNullOrEmpty(languageTag) ? "und" : languageTag;
                    float confidence = zzr_obj.b.e;
                    return new RecognizedText(str3, rect2, singletonList2, str22);
                }
        }
    }

    /**
     * True only when this object's runtime class is a MarkerType. The answer is fixed per class,
     * not per kind.
     */
    public boolean isMarkerType() {
        return this instanceof MarkerType;
    }

    /**
     * No-op: the name is dropped and the instance does not change.
     */
    @Override
    public void setName(String str) {
    }

    /**
     * Adds one straight segment from the path's current point to (f, 0) on edgePath.
     */
    public void moveToStart(float f, float f2, float f3, ShapePath edgePath) {
        edgePath.lineTo(f, 0.0f);
    }

    /**
     * Reads only dArr[0]. For kind 12 the base-2 log is the ratio of natural logs, so 8 gives 3 up
     * to rounding error, 0 gives negative infinity and a negative input gives NaN.
     */
    @Override
    public double evaluate(double[] dArr, int i) {
        switch (this.kind) {
            case 12:

                return Math.log(dArr[0]) / Math.log(2.0d);

            // Math.round returns a long, so only values strictly between -2^63 and 2^63 are
            // rounded, half up: 2.5 gives 3.0 and -2.5 gives -2.0. Larger magnitudes, including
            // the infinities, are already whole or outside long range and come back unchanged.
            case 15:

                double d = dArr[0];
                if (!(d >= 9.223372036854776E18d || d <= -9.223372036854776E18d)) {
                    return Math.round(d);
                }
                return d;

            // Every kind except 12 and 15 lands here and computes sinh as (e^x - e^-x) / 2: x = 0
            // gives 0, and x = 1 gives about 1.1752.
            default:

                return (Math.pow(2.718281828459045d, dArr[0]) - Math.pow(2.718281828459045d, -dArr[0])) / 2.0d;

        }
    }

    /**
     * The flagged lookup wins: its id goes into defaultDelay and maxDelay becomes 1. Only if it
     * returns 0 is the plain resolveId tried; that result goes into minDelay, and maxDelay becomes
     * -1 when it is nonzero. If both return 0, maxDelay keeps the value the BackoffConfig
     * constructor gave it, so the sign of maxDelay shows which lookup succeeded.
     */
    @Override
    public BackoffConfig moveMode(Context context, String str, ResourceResolver resourceResolver) {
        BackoffConfig urlMode = new BackoffConfig();
        urlMode.defaultDelay = resourceResolver.resolveIdWithFlag(context, str, true);
        if (urlMode.defaultDelay != 0) {
            urlMode.maxDelay = 1;
        } else {
            urlMode.minDelay = resourceResolver.resolveId(context, str);
            if (urlMode.minDelay != 0) {
                urlMode.maxDelay = -1;
            }
        }
        return urlMode;
    }

    /**
     * A null provider means the platform's usual provider search; otherwise only the given
     * provider is asked.
     */
    @Override
    public Object getInstance(String str, Provider provider) {
        try {
            if (provider == null) {
                return KeyAgreement.getInstance(str);
            }
            return KeyAgreement.getInstance(str, provider);
        } catch (Throwable thrown) {
            // Every Throwable, including checked ones such as NoSuchAlgorithmException that this
            // signature cannot declare, is rethrown unchanged rather than wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Registers nothing unless z is true and FeatureFlags.isEnabled() holds. In that case crash
     * reports get a kind 11 ModeCallback and error reports a kind 11 MultiModeDispatcher, and each
     * qualifying call creates new handler objects.
     */
    @Override
    public void onFeatureChecked(boolean z) {
        if (z) {
            HashSet activeFeatures = AppContext.loggingBehaviors;
            if (FeatureFlags.isEnabled()) {
                ReportDispatcher.register(new ModeCallback((byte) 11), ReportType.CrashReport);
                ReportDispatcher.register(new MultiModeDispatcher((byte) 11), ReportType.ErrorReport);
            }
        }
    }

    /**
     * Kind 2 returns the FirebaseInstallations for the FirebaseApp the container provides. Other
     * kinds ask the container for FirebaseInstanceId and then return a new kind 0
     * MultiModeDispatcher on every call, so callers never share that result.
     */
    @Override
    public Object create(ComponentContainer componentLookup) {
        switch (this.kind) {
            case 2:

                return FirebaseInstallations.getInstance((FirebaseApp) componentLookup.get(FirebaseApp.class));
            default:
                {
                    Object obj = MultiModeDispatcher.MATH_ACOS;
                    FirebaseInstanceId firebaseInstanceId = (FirebaseInstanceId) componentLookup.get(FirebaseInstanceId.class);
                    return new MultiModeDispatcher((byte) 0);
                }
        }
    }

    /**
     * These labels match evaluate: 12 is the base-2 log, 15 is rounding and 16 is sinh. Kind 16
     * has no case in evaluate and reaches its sinh default. Other kinds print Object's
     * class-name-and-hash text.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 12:

                return "lg(x)";

            case 15:

                return "round(x)";

            case 16:

                return "sinh(x)";

            default:

                return super.toString();
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast does no check and the original Throwable leaves unchanged. The
        // RuntimeException return type exists only so callers can write throw rethrow(...) and the
        // compiler sees that path end; the method never returns.
        throw (T) thrown;
    }
}
