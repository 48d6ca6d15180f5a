/*
 * Assembles the default camera configuration for one use case type. getConfig fills a single
 * MutableOptions bundle with session settings and with capture settings. Each is built from empty
 * collections plus a template number picked by the type's ordinal. It then adds the session and
 * capture unpackers, a preview target size when ZSL is off, and a rotation, and returns the bundle
 * as a Config. The display characteristics are created once in the constructor and read on every
 * call. An ordinal outside 0 to 5 yields null.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.util.ArrayMap;
import android.util.Log;
import android.util.Size;

import androidx.camera.camera2.compat.quirk.PreviewUnderExposureQuirk;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Builds the default options for a use case type on request.
 */
public final class CameraConfigProvider implements CaptureConfigProvider {

    /**
     * When true, PREVIEW configs leave out the target-size option; no other use case type reads
     * this flag.
     */
    public final boolean zslEnabled;

    /**
     * Supplies the preview size and the rotation that getConfig puts into the bundle.
     */
    public final DisplayInfoProvider characteristics;

    public CameraConfigProvider(Context context, boolean zslEnabled) {
        this.zslEnabled = zslEnabled;
        this.characteristics = DisplayInfoProvider.FACTORY.create(context);
        if (context instanceof Application && Log.isLoggable("CXCP", Log.INFO)) {
            context.toString();
        }
    }

    @Override
    public final CaptureConfig getConfig(UseCaseType useCaseType, int cameraMode) {
        if (Log.isLoggable("CXCP", Log.DEBUG)) {
            useCaseType.toString();
        }

        final MutableOptions bundle = MutableOptions.create();

        // Default session settings
        LinkedHashSet outputs = new LinkedHashSet<>();
        HashSet sessionSurfaces = new HashSet<>();
        MutableOptions sessionOptions = MutableOptions.create();
        ArrayList sessionCallbacks = new ArrayList<>();
        TagBundle sessionTags = TagBundle.EMPTY;
        ArrayList deviceStateCallbacks = new ArrayList<>();
        ArrayList sessionStateCallbacks = new ArrayList<>();
        ArrayList errorListeners = new ArrayList<>();
        int sessionTemplate;
        // Template chosen by the ordinal of the use case type
        switch (useCaseType.ordinal()) {
            // Ordinals 0, 1, 2, 4 and 5 share session template 1; only ordinal 3 depends on a
            // device quirk.
            case 0:
            case 1:
            case 2:
            case 4:
            case 5:
                sessionTemplate = 1;
                break;
            case 3:
                // Ordinal 3 falls back to template 1 when the quirk registry reports
                // PreviewUnderExposureQuirk, and uses template 3 otherwise.
                sessionTemplate = QuirkRegistry.getQuirks().get(PreviewUnderExposureQuirk.class) != null ? 1 : 3;
                break;
            // Any other ordinal reports an error and the whole method returns null, before
            // anything is inserted into the bundle.
            default:
                ErrorReporter.report();
                return null;
        }
        // Each builder collection is copied into a new list, so the resulting SessionSettings
        // holds its own lists rather than these locals.
        ArrayList outputList = new ArrayList<>(outputs);
        ArrayList deviceStateCallbackList = new ArrayList<>(deviceStateCallbacks);
        ArrayList sessionStateCallbackList = new ArrayList<>(sessionStateCallbacks);
        ArrayList errorListenerList = new ArrayList<>(errorListeners);
        ArrayList sessionSurfaceList = new ArrayList<>(sessionSurfaces);
        Config sessionOptionsCopy = Config.from(sessionOptions.options);
        ArrayList sessionCallbackList = new ArrayList<>(sessionCallbacks);
        // The tags are copied key by key into a new ArrayMap, so the session setup does not hold
        // the map of TagBundle.EMPTY.
        ArrayMap sessionTagCopy = new ArrayMap<>();
        ArrayMap sessionTagMap = sessionTags.values;
        for (String key : (Set<String>) sessionTagMap.keySet()) {
            sessionTagCopy.put(key, sessionTagMap.get(key));
        }
        TagBundle sessionTagValues = new TagBundle(sessionTagCopy);
        CaptureSetup sessionCapture = new CaptureSetup(sessionSurfaceList, sessionOptionsCopy, sessionTemplate, sessionCallbackList, sessionTagValues);
        bundle.insert(
                ConfigProvider.DEFAULT_SESSION_SETTINGS,
                new SessionSettings(outputList, deviceStateCallbackList, sessionStateCallbackList, errorListenerList, sessionCapture, null, null, 0, null));

        // Default capture settings
        HashSet captureSurfaces = new HashSet<>();
        MutableOptions captureOptions = MutableOptions.create();
        ArrayList captureCallbacks = new ArrayList<>();
        // The capture tags also start from TagBundle.EMPTY and are copied key by key below, in the
        // same way as the session tags.
        ArrayMap captureTagMap = TagBundle.EMPTY.values;
        int templateType;
        switch (useCaseType.ordinal()) {
            // The capture template differs from the session template only for ordinal 0. For
            // example, ordinal 0 with cameraMode 2 gives session template 1 and capture template
            // 5, and any other mode gives capture template 2.
            case 0:
                if (cameraMode == 2) {
                    templateType = 5;
                } else {
                    templateType = 2;
                }
                break;
            case 1:
            case 2:
            case 4:
            case 5:
                templateType = 1;
                break;
            case 3:
                templateType = QuirkRegistry.getQuirks().get(PreviewUnderExposureQuirk.class) != null ? 1 : 3;
                break;
            default:
                ErrorReporter.report();
                return null;
        }
        ArrayList captureSurfaceList = new ArrayList<>(captureSurfaces);
        Config captureOptionsCopy = Config.from(captureOptions.options);
        ArrayList captureCallbackList = new ArrayList<>(captureCallbacks);
        ArrayMap captureTagCopy = new ArrayMap<>();
        for (String key : (Set<String>) captureTagMap.keySet()) {
            captureTagCopy.put(key, captureTagMap.get(key));
        }
        TagBundle captureTagValues = new TagBundle(captureTagCopy);
        bundle.insert(ConfigProvider.DEFAULT_CAPTURE_SETTINGS,
                new CaptureSetup(captureSurfaceList, captureOptionsCopy, templateType, captureCallbackList, captureTagValues));

        // IMAGE_CAPTURE gets ZslCaptureOption as its session unpacker; every other type gets
        // CaptureOptionBase.
        bundle.insert(ConfigProvider.SESSION_UNPACKER,
                useCaseType == UseCaseType.IMAGE_CAPTURE
                        ? ZslCaptureOption.instance
                        : CaptureOptionBase.INSTANCE);

        // The capture unpacker is the same for every use case type.
        bundle.insert(ConfigProvider.CAPTURE_UNPACKER, DefaultCaptureOption.INSTANCE);

        DisplayInfoProvider characteristics = this.characteristics;
        // The target size is read from the characteristics only in this case; with ZSL enabled, or
        // for any other type, the bundle has no size entry.
        if (useCaseType == UseCaseType.PREVIEW && !zslEnabled) {
            Size size = characteristics.getSize();
            bundle.insert(OptionProvider.OPTION_TARGET_SIZE, size);
        }

        // Every type gets a rotation, taken from the stream config fetched with true.
        bundle.insert(OptionProvider.OPTION_ROTATION,
                characteristics.getStreamConfig(true).getRotation());

        // The finished mutable bundle is converted into the Config that callers receive.
        return Config.from(bundle.options);
    }

}
