/*
 * The constructor builds one attached config, one controller and an inactive flag per use case,
 * plus size resolvers over the shared config set. Callback events on the main thread either attach
 * or disconnect the bound recorder's output surface. When a use case's rotation option no longer
 * matches the recorded config, they instead schedule a single refresh. updateBindings installs
 * recorders and sizes (for example from computeSizes), and the surface methods require those
 * bindings to exist first.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Size;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Binds a set of use cases to their output edges and keeps the edges' surfaces in step
 * with the use cases' states.
 */

public final class UseCaseBinder implements UseCaseCallback {

    /**
     * Primary camera; supplies the camera id for configs and the rotation conversions in
     * buildOutputConfig.
     */
    public final SyncKey mCameraInfo;
    /**
     * May be null.
     */
    public final SyncKey mSecondCameraInfo;
    public final ConfigFactory mUseCaseConfigFactory;

    //////////////////////////////////////////////////////////////////////
    // Resolvers
    //////////////////////////////////////////////////////////////////////

    public final SurfaceSizeSelector mResolver;
    /**
     * Stays null unless a second camera info was passed to the constructor.
     */
    public SurfaceSizeSelector mSecondResolver;

    //////////////////////////////////////////////////////////////////////
    // Intermediate states
    //////////////////////////////////////////////////////////////////////

    public final CandidateHolder mCandidateHolder;
    /**
     * Holds the caller's set itself, not a copy.
     */
    public final HashSet<QueryKey> mUseCases;

    /**
     * One config per use case, built once in the constructor. Lookups go through requireNonNull,
     * so a use case outside the initial set makes buildOutputConfig and computeSizes throw.
     */
    public final HashMap<QueryKey, ConfigProvider> mAttachedConfigs;
    
    /**
     * Distinct values of mAttachedConfigs, shared by both resolvers.
     */
    public final HashSet<ConfigProvider> mConfigValues;

    //////////////////////////////////////////////////////////////////////
    // Outputs
    //////////////////////////////////////////////////////////////////////

    public final HashMap<QueryKey, Recorder> mBindings = new HashMap<>();
    /**
     * One controller per use case, each created with this binder as its callback.
     */
    public final HashMap<QueryKey, UseCaseController> mControllers = new HashMap<>();

    /**
     * Whether each use case is currently active.
     */
    public final HashMap<QueryKey, Boolean> mActiveStates = new HashMap<>();

    public final BinderListener listenerHelper = new BinderListener(this);

    //////////////////////////////////////////////////////////////////////
    // Streaming states
    //////////////////////////////////////////////////////////////////////

    /**
     * Configs seen at binding time, compared with each use case's current config
     * in needsReconfigure.
     */
    public final HashMap<QueryKey, ConfigProvider> mLatestConfigs = new HashMap<>();

    /**
     * Whether a refresh has been scheduled.
     */
    public boolean mRefreshScheduled = false;

    /**
     * @param secondCameraInfo may be null; a second resolver is created only when it is set.
     */
    public UseCaseBinder(
            SyncKey cameraInfo,
            SyncKey secondCameraInfo,
            HashSet<QueryKey> useCases,
            ConfigFactory useCaseConfigFactory,
            CandidateHolder candidateHolder) {
        mCameraInfo = cameraInfo;
        mSecondCameraInfo = secondCameraInfo;
        mUseCaseConfigFactory = useCaseConfigFactory;
        mCandidateHolder = candidateHolder;
        mUseCases = useCases;

        HashMap<QueryKey, ConfigProvider> map = new HashMap<>();
        for (QueryKey useCase : useCases) {
            // Each use case gets its own config from the camera id, a null argument, and its
            // default config fetched with true.
            ConfigProvider config = useCase.createConfig(cameraInfo.getCameraId(), null,
                    useCase.getDefaultConfig(true, useCaseConfigFactory));
            map.put(useCase, config);
        }
        mAttachedConfigs = map;

        // Seeding mLatestConfigs with the attached configs means needsReconfigure first compares
        // against these, rather than reporting true for every use case that has no entry yet.
        mLatestConfigs.putAll(mAttachedConfigs);
        mConfigValues = new HashSet<>(mAttachedConfigs.values());
        mResolver = new SurfaceSizeSelector(mCameraInfo, mConfigValues);
        if (mSecondCameraInfo != null) {
            mSecondResolver = new SurfaceSizeSelector(mSecondCameraInfo, mConfigValues);
        }
        
        // Every use case starts inactive. isActive needs this entry, because it throws for keys
        // that have none.
        for (QueryKey useCase : useCases) {
            mActiveStates.put(useCase, false);
            mControllers.put(useCase, new UseCaseController(cameraInfo, this, candidateHolder));
        }
    }

    /**
     * Video use cases list surfaces through streamConfig.getSurfaces; all others use the capture
     * config's list wrapped read-only. More than one surface fails the check, and zero surfaces
     * returns null.
     */
    public static SizedBase findSingleSurface(QueryKey useCase) {
        List<SizedBase> surfaces;
        if (useCase instanceof VideoQueryKey) {
            surfaces = useCase.streamConfig.getSurfaces();
        } else {
            surfaces = Collections.unmodifiableList(useCase.streamConfig.captureConfig.surfaces);
        }
        Checks.check(null, surfaces.size() <= 1);
        if (surfaces.size() == 1) {
            return surfaces.get(0);
        } else {
            return null;
        }
    }
    
    /**
     * prepare runs outside the try block, so its failures propagate. A ProcessException from the
     * later steps is reported to streamConfig's callback when one is set, and otherwise dropped.
     */
    public static void attachStream(
            Recorder recorder, 
            SizedBase surface, 
            StreamConfig streamConfig) {
        recorder.prepare();
        try {
            ThreadUtil.assertMainThread();
            recorder.checkOpen();
            OutputSurface outputSurface = recorder.outputSurface;
            outputSurface.setSource(surface, new SurfaceTask(outputSurface, (byte) 0));
        } catch (ProcessException e) {
            if (streamConfig.callback != null) {
                streamConfig.callback.onError(streamConfig);
            }
        }
    }

    /**
     * Repeated activation is ignored. The flag is set before the reconfigure check, so the use
     * case counts as active even when a refresh is scheduled instead of attaching. A use case with
     * a surface must already be bound, or requireNonNull throws.
     */
    @Override
    public void onActive(QueryKey useCase) {
        ThreadUtil.assertMainThread();
        if (isActive(useCase)) {
            return;
        }
        mActiveStates.put(useCase, true);
        if (needsReconfigure(useCase)) {
            scheduleRefresh();
            return;
        }
        
        SizedBase surface = findSingleSurface(useCase);
        if (surface != null) {
            Recorder recorder = Objects.requireNonNull(mBindings.get(useCase));
            attachStream(recorder, surface, useCase.streamConfig);
        }
    }

    /**
     * Only an active use case is disconnected, and it must already have a binding.
     */
    @Override
    public void onInactive(QueryKey useCase) {
        ThreadUtil.assertMainThread();
        if (!isActive(useCase)) {
            return;
        }
        mActiveStates.put(useCase, false);
        Recorder recorder = Objects.requireNonNull(mBindings.get(useCase));
        ThreadUtil.assertMainThread();
        recorder.checkOpen();
        recorder.outputSurface.disconnect();
    }
    
    /**
     * Same flow as onActive, but it leaves the active flag unchanged and ignores inactive use
     * cases.
     */
    @Override
    public void onUpdated(QueryKey useCase) {
        ThreadUtil.assertMainThread();
        if (!isActive(useCase)) {
            return;
        }
        if (needsReconfigure(useCase)) {
            scheduleRefresh();
            return;
        }
        SizedBase surface = findSingleSurface(useCase);
        if (surface != null) {
            Recorder recorder = Objects.requireNonNull(mBindings.get(useCase));
            attachStream(recorder, surface, useCase.streamConfig);
        }
    }

    /**
     * Unlike onUpdated, the binding is required even when there is no surface. With no surface,
     * the existing output is disconnected rather than left attached.
     */
    @Override
    public void onReset(QueryKey useCase) {
        ThreadUtil.assertMainThread();
        if (!isActive(useCase)) {
            return;
        }
        if (needsReconfigure(useCase)) {
            scheduleRefresh();
            return;
        }
        Recorder recorder = Objects.requireNonNull(mBindings.get(useCase));
        SizedBase surface = findSingleSurface(useCase);
        if (surface != null) {
            attachStream(recorder, surface, useCase.streamConfig);
        } else {
            ThreadUtil.assertMainThread();
            recorder.checkOpen();
            recorder.outputSurface.disconnect();
        }
    }

    /**
     * The resolver is passed in, so either mResolver or mSecondResolver can size the output. The
     * final rotation is option 0 converted to sensor rotation, plus recorder.offset, minus the
     * converted implResolution. For example, 90 + 0 - 270 gives -180 before
     * RotationUtil.normalize. flipRotation is true when the recorder's mirroring and the use
     * case's rotation need disagree. Each call draws a new random UUID.
     */
    public OutputConfig buildOutputConfig(
            QueryKey useCase, 
            SurfaceSizeSelector resolver,
            SyncKey cameraInfo,
            Recorder recorder,
            int implResolution,
            boolean rotationNeeded) {

        int displayRotation = cameraInfo.getConfig().toSensorRotation(implResolution);
        boolean isMirroring = RotationUtil.isMirrored(recorder.rotation);

        ConfigProvider config = Objects.requireNonNull(mAttachedConfigs.get(useCase));
        ConfigResult resolution = resolver.selectOutputSize(
                config,
                recorder.cropRect,
                RotationUtil.getRotationDegrees(recorder.rotation),
                rotationNeeded);

        Rect cropRect = resolution.cropRect;
        Size size = resolution.sensorSize;

        int mirroringFlip = ((OptionProvider) useCase.configProvider).getIntOption(0);
        mirroringFlip = cameraInfo.getConfig().toSensorRotation(mirroringFlip);
        int intResolution = RotationUtil.normalize(mirroringFlip + recorder.offset - displayRotation);
        boolean flipRotation = isMirroring != useCase.isRotationNeeded(cameraInfo);
        // Image use cases get type 1, video 4, and all others 2. The format is 256 for video and
        // 34 otherwise.
        int outputType = useCase instanceof ImageQueryKey ? 1 : 
                useCase instanceof VideoQueryKey ? 4 : 2;
        int detectedFormat = useCase instanceof VideoQueryKey ? 256 : 34;
        Size fittedSize = RotationUtil.fitSize(intResolution, size);

        return new OutputConfig(UUID.randomUUID(), outputType, detectedFormat,
                cropRect, fittedSize, intResolution, flipRotation);
    }
    
    /**
     * Sizes every use case with mResolver only, even when a second resolver exists. The result has
     * one entry per use case, taking the resolver's outputSize.
     */
    public HashMap<QueryKey, Size> computeSizes(
            Recorder recorder, boolean isMirrorMode) {
        HashMap<QueryKey, Size> sizeMap = new HashMap<>();
        for (QueryKey useCase : mUseCases) {
            ConfigProvider config = Objects.requireNonNull(mAttachedConfigs.get(useCase));
            Rect cropRect = recorder.cropRect;
            
            ConfigResult dims = mResolver.selectOutputSize(
                    config,
                    cropRect,
                    RotationUtil.getRotationDegrees(recorder.rotation),
                    isMirrorMode);
            Size size = dims.outputSize;
            sizeMap.put(useCase, size);
            Objects.toString(size);
            Objects.toString(useCase);
        }
        return sizeMap;
    }
    
    /**
     * Throws NullPointerException for a use case that was not in the constructor's set.
     */
    public boolean isActive(QueryKey useCase) {
        Boolean active = mActiveStates.get(useCase);
        return Objects.requireNonNull(active);
    }

    /**
     * The flag is set before the task is posted. Several events that arrive before the task runs
     * therefore post only one task.
     */
    public void scheduleRefresh() {
        ThreadUtil.assertMainThread();
        if (mRefreshScheduled) {
            return;
        }
        mRefreshScheduled = true;
        ScheduledExecutorService service = MainExecutor.getMainExecutor();
        DispatchRunnable task = new DispatchRunnable(this, (byte) 9);
        ((MainThreadExecutor) service).execute(task);
    }

    /**
     * Replaces all previous bindings. Use cases missing from bindings are not touched here, and a
     * missing size keeps the builder's own size. Crop rect and rotation are copied into the use
     * case before its config is rebuilt and the update is announced.
     */
    public void updateBindings(
            HashMap<QueryKey, Recorder> bindings, 
            HashMap<QueryKey, Size> sizes) {
        mBindings.clear();
        mBindings.putAll(bindings);
        for (Map.Entry<QueryKey, Recorder> entry : mBindings.entrySet()) {
            QueryKey useCase = entry.getKey();
            Recorder recorder = entry.getValue();
            useCase.setCropRect(recorder.cropRect);
            useCase.setTargetRotation(recorder.rotation);

            ServiceClient builder = recorder.configHolder.getBuilder();
            Size size = sizes.get(useCase);
            if (size != null) {
                builder.size = size;
            }
            useCase.updateConfig(builder.build(), null);
            useCase.notifyUpdated();
        }
    }

    /**
     * Only the rotation option is compared. A missing recorded config means true, and configs that
     * are not OptionProviders count as -1. For example, recorded rotation 0 against current 90
     * gives true, while two non-OptionProviders give false.
     */
    public boolean needsReconfigure(QueryKey useCase) {
        ThreadUtil.assertMainThread();
        ConfigProvider old = mLatestConfigs.get(useCase);
        if (old != null) {
            ConfigProvider new_ = useCase.configProvider;
            int oldOption = -1;
            if (old instanceof OptionProvider) {
                oldOption = (Integer) ((OptionProvider) old).getOption(OptionProvider.OPTION_ROTATION, -1);
            }
            int newOption = -1;
            if (new_ instanceof OptionProvider) {
                newOption = (Integer) ((OptionProvider) new_).getOption(OptionProvider.OPTION_ROTATION, -1);
            }
            return oldOption != newOption;
        }
        return true;
    }
}
