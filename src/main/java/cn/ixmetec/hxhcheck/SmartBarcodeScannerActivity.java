/*
 * Runs a camera scanner screen: onCreate builds a fullscreen layout, wires the click, touch and
 * pinch listeners, posts a repeating UI task, and then either asks for the camera permission
 * (request 3101) or waits on the camera provider future. startCamera does nothing until
 * cameraProvider has been assigned; it binds a preview and an analysis use case bounded to
 * 1280x720 to the back camera, then builds the barcode analysis handle, whose zoom cap depends on
 * the bound camera. If binding fails, fallbackToLegacy releases the camera and starts the legacy
 * scanner for request 3102, and onActivityResult passes that result back and finishes.
 * releaseCamera, used by both the fallback and onDestroy, clears the shared camera, cameraProvider
 * and barcodeScanner state.
 */
package cn.ixmetec.hxhcheck;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.util.Size;
import android.view.ScaleGestureDetector;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.camera.view.PreviewView;

import cn.ixmetec.hxhcheck.widget.BarcodeScannerOverlayView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ActionRunner;
import unnamed.AnalysisBinder;
import unnamed.AnalysisHandle;
import unnamed.AnalyzerConfig;
import unnamed.BarcodeAnalyzer;
import unnamed.BaseActivity;
import unnamed.BoundCamera;
import unnamed.CameraProviderFuture;
import unnamed.CameraSelectors;
import unnamed.CheckSettingsMigration;
import unnamed.MeteringAction;
import unnamed.MeteringPoint;
import unnamed.OptionKeys;
import unnamed.OptionProvider;
import unnamed.Pair2;
import unnamed.PermissionRequester;
import unnamed.Preview;
import unnamed.RequestPair;
import unnamed.ResolutionConfig;
import unnamed.ScanSample;
import unnamed.ScannedProduct;
import unnamed.ScannerClickListener;
import unnamed.ViewTouchListener;
import unnamed.ScannerUiTask;
import unnamed.TaskDispatcher;
import unnamed.TypedDispatcher;
import unnamed.TypedFloatPair;
import unnamed.UseCaseBuilder;
import unnamed.UseCaseGroup;
import unnamed.VibratorUtil;
import unnamed.ZoomController;
import unnamed.ZoomGestureListener;

/**
 * SmartBarcodeScannerActivity - CameraX based barcode scanner
 *
 * Falls back to LegacyBarcodeScannerActivity when the camera cannot be started.
 */
public class SmartBarcodeScannerActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;

    public FrameLayout root;
    public androidx.camera.view.PreviewView previewView;
    public cn.ixmetec.hxhcheck.widget.BarcodeScannerOverlayView overlayView;
    public ImageButton torchButton;
    public TextView statusText;

    public ExecutorService executor;
    public Vibrator vibrator;
    public final AtomicBoolean processing = new AtomicBoolean(false);
    /**
     * Set to true together with fallbackLaunched when the fallback starts; unlike that plain
     * boolean, it is atomic.
     */
    public final AtomicBoolean legacyFallback = new AtomicBoolean(false);

    public ScannedProduct cameraProvider;
    public BoundCamera camera;
    public AnalysisHandle barcodeScanner;
    public ScaleGestureDetector scaleDetector;
    public boolean torchEnabled = false;
    /**
     * Guards fallbackToLegacy so the legacy activity is started at most once per instance.
     */
    public boolean fallbackLaunched = false;
    public float zoomRatio = 1f;
    /**
     * Starting at 0 means the first focusAt call is never held back by the 850 ms interval check.
     */
    public long lastFocusTime = 0L;
    public long lastTapTime = 0L;
    /**
     * The -1 start values only serve as the reference point for the first distance check in
     * focusAt.
     */
    public float lastTouchX = -1f;
    public float lastTouchY = -1f;
    /**
     * Every callback posted here is dropped in onDestroy through removeCallbacksAndMessages(null).
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public long startTime = System.currentTimeMillis();
    public final ScannerUiTask updateRunnable = new ScannerUiTask(this, (byte) 0);

    /**
     * Sets up the views and listeners before checking the permission, so both the granted and the
     * requested path find statusText ready.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Make UI fullscreen for immersive scanning experience
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Comes after requestWindowFeature, because Android rejects window feature requests once
        // content has been set.
        setContentView(R.layout.activity_smart_barcode_scanner);

        // Find views
        previewView = findViewById(R.id.previewView);
        overlayView = findViewById(R.id.checkRectView);
        root = findViewById(R.id.root);
        torchButton = findViewById(2131296562);

        statusText = findViewById(R.id.scanStatusText);

        // Single-threaded executor for frame analysis
        executor = Executors.newSingleThreadExecutor();

        // The vibrator is cancelled and cleared in onDestroy.
        vibrator = VibratorUtil.getVibrator(this);

        findViewById(2131296547).setOnClickListener(new ScannerClickListener(this, (byte) 0));
        findViewById(2131296566).setOnClickListener(new ScannerClickListener(this, (byte) 1));
        torchButton.setOnClickListener(new ScannerClickListener(this, (byte) 2));
        scaleDetector = new ScaleGestureDetector(this, new ZoomGestureListener(this, (byte) 1));
        root.setOnTouchListener(new ViewTouchListener(this, (byte) 5));
        // Posted at once, whether or not the camera permission is granted.
        mainHandler.post(updateRunnable);

        // Camera permission handling
        if (PermissionRequester.checkPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            statusText.setText(getString(R.string.scan_status_initializing));
            // Obtain the camera provider and continue once it is ready
            CameraProviderFuture cameraProviderFuture = ScannedProduct.getCameraProviderFuture(this);
            // The listener runs on the main executor, so the work after the provider resolves
            // happens on the UI thread.
            cameraProviderFuture.addListener(new ActionRunner(this, cameraProviderFuture, (byte) 9), PermissionRequester.getMainExecutor(this));
        } else {
            // Request code 3101 is the only one that onRequestPermissionsResult acts on.
            PermissionRequester.requestPermission(this, new String[]{android.Manifest.permission.CAMERA}, 3101);
            // Permission request will callback into onRequestPermissionsResult
        }
    }

    public final void startCamera() {
        // Until the provider future has filled cameraProvider, there is nothing to bind, so the
        // call returns without effect.
        if (cameraProvider == null) {
            return;
        }
        if (isFinishing()) {
            return;
        }

        Preview preview = new UseCaseBuilder((byte) 2).buildPreview();
        preview.setSurfaceProvider(previewView.getSurfaceProvider());

        // Analysis frames bounded to 1280x720
        UseCaseBuilder analysisBuilder = new UseCaseBuilder((byte) 0);
        Pair2 resolutionSelection = new Pair2(TypedDispatcher.KIND_ONE,
                new ResolutionConfig(new Size(1280, 720)));
        // Caps the size of the analysis frames at 1280x720 through the resolution selector option.
        analysisBuilder.config.insert(OptionProvider.RESOLUTION_SELECTOR, resolutionSelection);
        analysisBuilder.config.insert(OptionKeys.BACKPRESSURE_STRATEGY, 0);

        UseCaseGroup imageAnalysis = analysisBuilder.buildAnalysis();

        try {
            // Clears earlier bindings, so a repeated startCamera call replaces the use cases
            // instead of adding to them.
            cameraProvider.unbindAll();

            camera = cameraProvider.bindToLifecycle(this,
                    CameraSelectors.BACK,
                    preview,
                    imageAnalysis);
            // Runs after binding, because flash availability comes from the bound camera.
            updateTorchButton();
            // Create scanner after binding so the zoom limit of the bound camera is known
            if (barcodeScanner != null) {
                // The old handle is closed before it is replaced, so that only one stays open.
                barcodeScanner.close();
            }
            barcodeScanner = createBarcodeScanner();
            // The analyzer runs on the single-thread executor, so frames are handled one at a
            // time, off the UI thread.
            imageAnalysis.setAnalyzer(executor, new BarcodeAnalyzer(this));

            // Schedules a follow-up task on the UI thread 500 ms after a successful bind.
            previewView.postDelayed(new TaskDispatcher(this, (byte) 0), 500L);
        } catch (Exception e) {
            // Any exception from unbinding, binding or building the scanner takes this path to the
            // legacy scanner.
            Toast.makeText(this, getString(R.string.scan_start_failed), Toast.LENGTH_SHORT).show();
            fallbackToLegacy();
        }
    }

    /**
     * Builds the format bitmask from preferences. The nine fixed entries OR to 1775; enable_qr
     * adds 256 and 16 (giving 2047), and support_other_barcodes adds 2048 and 4096 (8191 with
     * both).
     */
    public final AnalysisHandle createBarcodeScanner() {
        // Read user preferences to enable additional barcode families
        SharedPreferences prefs = CheckSettingsMigration.getMigratedPreferences(this);
        boolean enableQr = prefs.getBoolean("enable_qr", false);
        boolean supportOtherBarcodes = prefs.getBoolean("support_other_barcodes", false);

        List<Integer> codeFormats = new ArrayList<>();
        codeFormats.add(32);
        codeFormats.add(64);
        codeFormats.add(512);
        codeFormats.add(1024);
        codeFormats.add(1);
        codeFormats.add(2);
        codeFormats.add(4);
        codeFormats.add(128);
        codeFormats.add(8);

        if (enableQr) {
            codeFormats.add(256);
            codeFormats.add(16);
        }
        if (supportOtherBarcodes) {
            codeFormats.add(2048);
            codeFormats.add(4096);
        }

        // The list always holds at least the nine fixed entries, so get(0) cannot fail.
        int first = codeFormats.get(0);
        int[] rest = new int[Math.max(0, codeFormats.size() - 1)];
        for (int i = 1; i < codeFormats.size(); i++) {
            rest[i - 1] = codeFormats.get(i);
        }
        // Combine all formats into one bitmask
        for (int format : rest) {
            // OR-ing makes a repeated format harmless, and the order of the list does not matter.
            first |= format;
        }

        // getMaxZoom is read here, so before a camera is bound this would use the default cap of
        // 4.
        AnalyzerConfig options = new AnalyzerConfig(first, new TypedFloatPair(new BarcodeAnalyzer(this), getMaxZoom()));

        return AnalysisBinder.bind(options);
    }

    /**
     * Handle permission results for camera. If granted, initialize and start camera; otherwise close the scanner.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are passed to super only.
        if (requestCode == 3101) {
            // An empty grantResults, as when the request is interrupted, counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted: initialize camera
                statusText.setText(getString(R.string.scan_status_initializing));
                CameraProviderFuture cameraProviderFuture = ScannedProduct.getCameraProviderFuture(this);
                cameraProviderFuture.addListener(new ActionRunner(this, cameraProviderFuture, (byte) 9), PermissionRequester.getMainExecutor(this));
            } else {
                // Permission denied: notify user and close
                Toast.makeText(this, getString(R.string.scan_permission_denied), Toast.LENGTH_SHORT).show();
                // The caller gets RESULT_CANCELED with no data when the permission is refused.
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops the repeating UI task and any other pending posts before the camera is torn down.
        mainHandler.removeCallbacksAndMessages(null);
        releaseCamera();
        if (executor != null) {
            // shutdown lets frames already queued finish, but accepts no new ones.
            executor.shutdown();
        }

        if (vibrator != null) {
            vibrator.cancel();
            vibrator = null;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the legacy scanner's result (3102) is handled; anything else is ignored.
        if (requestCode != 3102) {
            return;
        }

        // Hands the legacy scanner's result code and data straight to this activity's caller, then
        // closes, so the user never returns to the failed scanner.
        setResult(resultCode, data);
        finish();
    }

    /**
     * Requests focus and metering at a preview point. A tap always goes through; other calls are
     * dropped when they come within 850 ms of the last focus and within 36 dp of its point. At
     * density 3 that is 108 px, so a move of 50 px after 300 ms is skipped, while one of 150 px is
     * not.
     */
    public final void focusAt(float x, float y, boolean tapTriggered) {
        // Needs a bound camera and a preview that has been laid out; otherwise the metering point
        // has no meaningful coordinates.
        if (camera == null || previewView.getWidth() <= 0 || previewView.getHeight() <= 0) {
            return;
        }

        long now = System.currentTimeMillis();
        float dx = x - lastTouchX;
        float dy = y - lastTouchY;
        float touchDistance = (float) Math.sqrt(dx * dx + dy * dy);
        long minimumInterval = 850L;
        float minimumDistancePx = 36f * getResources().getDisplayMetrics().density;

        if (!tapTriggered && now - lastFocusTime < minimumInterval && touchDistance < minimumDistancePx) {
            return;
        }

        // The reference time and point change only when focus is actually requested, so skipped
        // calls do not extend the throttle window.
        lastFocusTime = now;
        lastTouchX = x;
        lastTouchY = y;

        MeteringPoint point = previewView.getMeteringPointFactory()
                .createPoint(x, y);
        MeteringAction action = new MeteringAction(point);
        // 设置合适的自动取消时间
        action.durationMs = 2000L;
        MeteringAction saveFocusMode = new MeteringAction(action);
        ((ZoomController) camera.getCameraControl()).startFocusAndMetering(saveFocusMode);
    }

    /**
     * Returns the zoom cap clamped to [1, 4]: a device maximum of 10 gives 4, one of 0.8 gives 1,
     * and no camera or no zoom state gives 4.
     */
    public final float getMaxZoom() {
        if (camera == null) {
            return 4f;
        }
        ScanSample zoomState = (ScanSample) ((RequestPair) camera.getCameraInfo()).cameraInfo.getZoomState().getValue();

        float deviceMax = zoomState == null ? 4f : zoomState.getMaxZoomRatio();
        return Math.max(1f, Math.min(deviceMax, 4f));
    }

    public final void releaseCamera() {
        // Turns the torch off before the camera reference is dropped.
        if (camera != null) {
            ((ZoomController) camera.getCameraControl()).enableTorch(false);
            camera = null;
        }
        if (cameraProvider != null) {
            cameraProvider.unbindAll();
        }
        // Closing and nulling the handle makes a second releaseCamera call skip this step.
        if (barcodeScanner != null) {
            barcodeScanner.close();
            barcodeScanner = null;
        }
    }


    /**
     * Returns at once if the fallback was already launched or the activity is finishing; otherwise
     * it marks both flags, releases the camera and starts the legacy scanner for result 3102.
     */
    public final void fallbackToLegacy() {
        if (fallbackLaunched || isFinishing()) {
            return;
        }

        fallbackLaunched = true;
        legacyFallback.set(true);
        releaseCamera();
        Intent intent = new Intent(this, LegacyBarcodeScannerActivity.class);
        startActivityForResult(intent, 3102);
    }

    /**
     * Enables the torch button only when a bound camera reports a flash unit, dimming it to 45%
     * alpha otherwise; the icon follows torchEnabled even while the button is disabled.
     */
    public final void updateTorchButton() {
        if (torchButton == null) {
            return;
        }
        boolean hasFlash = camera != null && ((RequestPair) camera.getCameraInfo()).cameraInfo.hasFlashUnit();
        torchButton.setEnabled(hasFlash);
        torchButton.setAlpha(hasFlash ? 1f : 0.45f);
        torchButton.setImageResource(torchEnabled ? 2131230922 : 2131230921);
    }
}
