/*
 * Runs a full-screen back-camera page that scans for a single code format inside a square overlay
 * frame, with an optional caller-supplied hint. Once permission is granted, a listener on the
 * provider future takes over. startCamera binds a preview and a 1280x720 analysis stream to a
 * QrFrameAnalyzer running on a single-thread executor. An image picked from the album comes back
 * through onActivityResult and is parsed into an HmsScan, whose text is delivered at most once
 * under resultDelivered. Camera failure, refused permission or an unreadable image ends the page
 * with RESULT_CANCELED.
 */
package cn.ixmetec.hxhapp;

import unnamed.VibratorUtil;
import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Size;
import android.view.ScaleGestureDetector;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;

import cn.ixmetec.hxhapp.widget.BarcodeScannerOverlayView;

import com.huawei.hms.ml.scan.HmsScan;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AnalysisBinder;
import unnamed.AnalysisHandle;
import unnamed.AnalyzerConfig;
import unnamed.ActionRunner;
import unnamed.BaseActivity;
import unnamed.BoundCamera;
import unnamed.CameraSelectors;
import unnamed.CameraProviderFuture;
import unnamed.MeteringAction;
import unnamed.MeteringPoint;
import unnamed.OptionKeys;
import unnamed.OptionProvider;
import unnamed.Pair2;
import unnamed.PermissionRequester;
import unnamed.Preview;
import unnamed.QrClickListener;
import unnamed.QrFrameAnalyzer;
import unnamed.QrNotFoundRunnable;
import unnamed.RequestPair;
import unnamed.ResolutionConfig;
import unnamed.ScanSample;
import unnamed.ScanResultParser;
import unnamed.ScannedProduct;
import unnamed.ToastUtil;
import unnamed.TypedDispatcher;
import unnamed.TypedFloatPair;
import unnamed.UseCaseBuilder;
import unnamed.UseCaseGroup;
import unnamed.ViewTouchListener;
import unnamed.ZoomController;
import unnamed.ZoomGestureListener;

public class SmartQRCodeScannerActivity extends BaseActivity {

    static final String EXTRA_HINT = "hint";//为了适应不同页面的扫码提示，可以在启动扫码页时通过 Intent 传入一个自定义的提示文字

    public static final int RESULT_NONE = 0;
    /**
     * Request code for the camera permission; onRequestPermissionsResult ignores any other.
     */
    private static final int REQ_CAMERA = 3201;
    /**
     * The only request code onActivityResult acts on.
     */
    private static final int REQ_PICK_IMAGE = 3202;
    /**
     * focusAt drops a tap that comes within 800 ms of the last focus and also lies less than 36 dp
     * from it.
     */
    private static final int FOCUS_REPEAT_MIN_INTERVAL_MS = 800;
    private static final float FOCUS_REPEAT_MIN_TRAVEL_DP = 36f;

    public FrameLayout frameContainer;
    public PreviewView previewView;
    public BarcodeScannerOverlayView overlayView;
    public ImageButton torchButton;
    public TextView statusText;
    public ExecutorService executor;
    public Vibrator vibrator;

    public final AtomicBoolean analyzing = new AtomicBoolean(false);
    /**
     * Flipped once by compareAndSet, so any later result is dropped.
     */
    public final AtomicBoolean resultDelivered = new AtomicBoolean(false);

    public ScaleGestureDetector scaleDetector;
    public float zoomRatio = 1f;

    public ScannedProduct cameraProvider;
    public AnalysisHandle imageAnalysis;
    public BoundCamera camera;
    public boolean torchOn = false;
    public long lastFocusTime = 0L;
    public long pendingFocusTime = 0L;
    public float lastFocusX = -1f, lastFocusY = -1f;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );//全屏
        setContentView(R.layout.activity_scanner);

        frameContainer = findViewById(R.id.frame_container);
        previewView = findViewById(R.id.preview_view);
        overlayView = findViewById(R.id.overlay_view);
        torchButton = findViewById(R.id.btn_torch);
        statusText = findViewById(R.id.tv_status);

        overlayView.setSquareFrame(true);//设置成正方形扫描框

        TextView albumButton = findViewById(R.id.btn_album);
        albumButton.setText(getString(R.string.scanner_ocr_choose_image));
        // Album click is listener code 0, back is code 1 and torch is code 2.
        albumButton.setOnClickListener(new QrClickListener(this, (byte) 0));//从相册选图识别

        String hintText = getIntent().getStringExtra(EXTRA_HINT);
        // A missing, empty or whitespace-only hint falls back to the default hint text.
        statusText.setText(hintText != null && !hintText.trim().isEmpty() ? hintText : getString(R.string.qr_scanner_default_hint));

        // Analyzer callbacks run one at a time on this thread; onDestroy shuts it down.
        executor = Executors.newSingleThreadExecutor();
        vibrator = VibratorUtil.getVibrator(this);

        findViewById(R.id.btn_back).setOnClickListener(new QrClickListener(this, (byte) 1));//返回上一级页面
        torchButton.setOnClickListener(new QrClickListener(this, (byte) 2));//闪光灯
        scaleDetector = new ScaleGestureDetector(this, new ZoomGestureListener(this, (byte) 2));//双指缩放
        frameContainer.setOnTouchListener( new ViewTouchListener(this, (byte) 7));

        int perm = PermissionRequester.check(this, Manifest.permission.CAMERA);
        if (perm == PackageManager.PERMISSION_GRANTED) {
            CameraProviderFuture holder = ScannedProduct.getCameraProviderFuture(this);
            // Listener code 16 runs on the main executor when the provider is ready; the grant
            // path in onRequestPermissionsResult registers the same one.
            holder.addListener( new ActionRunner(this, holder,(byte) 16) ,  PermissionRequester.mainExecutor(this));
        } else {
            PermissionRequester.request(this, new String[]{Manifest.permission.CAMERA}, REQ_CAMERA);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQ_CAMERA) return;//不是相机权限请求则忽略
        // Empty result arrays mean the request was interrupted, and that counts as a refusal.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//是权限就判断是否授权摄像头
            CameraProviderFuture holder = ScannedProduct.getCameraProviderFuture(this);
            holder.addListener(new ActionRunner(this, holder,(byte) 16), PermissionRequester.mainExecutor(this));//绑定相机生命周期
        } else {
            ToastUtil.show(this, getString(R.string.qr_scanner_permission_denied));
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    public final void startCamera() {//启动相机
        // Nothing happens until the provider has arrived or while the page is finishing.
        if (cameraProvider == null || isFinishing()) return;

        Preview preview = new UseCaseBuilder((byte) 2).buildPreview();
        preview.setSurfaceProvider(previewView.getSurfaceProvider());

        UseCaseBuilder analysisBuilder = new UseCaseBuilder((byte) 0);
        analysisBuilder.config.insert(OptionProvider.RESOLUTION_SELECTOR,
                new Pair2(TypedDispatcher.KIND_ONE, new ResolutionConfig(new android.util.Size(1280, 720))));
        analysisBuilder.config.insert(OptionKeys.ROTATION, 0);
        UseCaseGroup group = analysisBuilder.buildAnalysis();

        try {
            // Unbinding first keeps a repeat call from binding a second set of use cases.
            cameraProvider.unbindAll();
            camera = cameraProvider.bindToLifecycle(this, CameraSelectors.BACK, preview, group);//绑定相机用例
            updateTorchButton();//刷新闪光灯状态

            imageAnalysis = AnalysisBinder.bind(
                    new AnalyzerConfig(256,
                            new TypedFloatPair(new QrFrameAnalyzer(this), maxZoom()))
            );
            group.setAnalyzer(executor, new QrFrameAnalyzer(this));

            // A follow-up step is posted on the preview's queue 450 ms after setup succeeds.
            previewView.postDelayed(new QrNotFoundRunnable(this, (byte) 0), 450);
        } catch (Exception error) {
            // Any binding failure shows a toast and closes the page as cancelled.
            ToastUtil.show(this, getString(R.string.qr_scanner_camera_error));
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    public final void focusAt(float x, float y, boolean forceEvenIfHolding) {//在指定位置对焦测光
        if (camera == null || previewView.getWidth() <= 0 || previewView.getHeight() <= 0) return;
        long now = System.currentTimeMillis();
        boolean tooSoon = now - lastFocusTime < FOCUS_REPEAT_MIN_INTERVAL_MS;
        float dx = x - lastFocusX;
        float dy = y - lastFocusY;
        boolean tooNear = (float) Math.sqrt(dx * dx + dy * dy)
                < FOCUS_REPEAT_MIN_TRAVEL_DP * getResources().getDisplayMetrics().density;
        // A tap is dropped only when it is both too soon and too near. Example at density 3: a tap
        // 60 px away 500 ms later is dropped, while one 150 px away goes through.
        if (!forceEvenIfHolding && tooSoon && tooNear) return;
        lastFocusTime = now;
        lastFocusX = x;
        lastFocusY = y;

        MeteringPoint point = previewView.getMeteringPointFactory().createPoint(x, y);
        MeteringAction action = new MeteringAction(point);
        // Focus and metering last 2000 ms.
        action.durationMs = 2000;
        action = new MeteringAction(action);
        ((ZoomController) camera.getCameraControl()).startFocusAndMetering(action);
    }

    public final float maxZoom() {//获取手机支持的最大缩放，范围为1~4
        if (camera != null) {
            RequestPair info = (RequestPair) camera.getCameraInfo();
            ScanSample state = (ScanSample) info.cameraInfo.getZoomState().getValue();
            // Example: a maximum ratio of 8 gives 4; with no camera or no zoom state the result is
            // 4.
            if (state != null) return Math.max(1f, Math.min(state.getMaxZoomRatio(), 4f));
        }
        return 4f;
    }

    public final void updateTorchButton() {//更新闪光灯
        if (torchButton == null) return;
        boolean supported = camera != null && ((RequestPair) camera.getCameraInfo()).cameraInfo.hasFlashUnit();
        torchButton.setEnabled(supported);
        // Without a flash unit the button is disabled and dimmed to 0.45 alpha; the icon still
        // follows torchOn.
        torchButton.setAlpha(supported ? 1f : 0.45f);
        torchButton.setImageResource(torchOn ? R.drawable.ic_scanner_torch_on : R.drawable.ic_scanner_torch_off);
    }

    @Override
    public final void onDestroy() {//生命周期结束时
        super.onDestroy();
        if (camera != null) ((ZoomController) camera.getCameraControl()).enableTorch(false);//关闭相机时关闭闪光灯
        if (cameraProvider != null) cameraProvider.unbindAll();//解除生命周期绑定
        if (imageAnalysis != null) {//关闭图像分析
            imageAnalysis.close();
            imageAnalysis = null;
        }
        if (executor != null) executor.shutdown();//关闭线程池
        if (vibrator != null) {//关闭震动
            vibrator.cancel();
            vibrator = null;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQ_PICK_IMAGE) return;

        String contents = null;
        // Only a successful pick with data is parsed; a null parse leaves contents null.
        if (requestCode == REQ_PICK_IMAGE && resultCode == RESULT_OK && data != null) {
            HmsScan hmsScan = (HmsScan) ScanResultParser.parse(data);
            if (hmsScan != null) {
                contents = hmsScan.originalValue;
            }
        }
        // No text, or text that is only whitespace, ends the page as cancelled.
        if (contents == null || contents.trim().isEmpty()) {//未识别到二维码
            setResult(RESULT_CANCELED);//没找到二维码
            finish();
            return;
        }
        String value = contents.trim();
        // The trimmed text goes to the UI thread under action code 15, only for the first result;
        // a later one does nothing and the page stays open.
        if (resultDelivered.compareAndSet(false, true)) {//找到二维码了
            runOnUiThread(new ActionRunner(this, value, (byte) 15));
        }
    }
}
