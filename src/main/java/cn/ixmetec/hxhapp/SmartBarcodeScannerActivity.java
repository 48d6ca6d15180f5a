/*
 * Runs a full-screen back-camera page that reads barcodes and pulls a date and a detail out of OCR
 * text inside the overlay's frame, then shows the result in a result panel. onCreate wires the
 * views and listeners and either waits on the camera-provider future or asks for camera
 * permission. startCamera binds a preview and a 1280x720 analysis stream and sets up the barcode
 * analyzer. analyzeFrame decodes frames on the single-thread executor and posts updates to the UI
 * thread, while showResult and resetScan change the UI state. The two threads share that state
 * through atomic and volatile fields and the two maps guarded by resultLock.
 */
package cn.ixmetec.hxhapp;

import unnamed.VibratorUtil;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.SystemClock;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Size;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;

import cn.ixmetec.hxhapp.widget.BarcodeScannerOverlayView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.AnalysisBinder;
import unnamed.AnalysisHandle;
import unnamed.AnalyzerConfig;
import unnamed.AppUpdateTask;
import unnamed.ActionRunner;
import unnamed.BarcodeScanCallback;
import unnamed.BaseActivity;
import unnamed.BoundCamera;
import unnamed.CameraSelectors;
import unnamed.DateExtractor;
import unnamed.DateResult;
import unnamed.CameraProviderFuture;
import unnamed.MeteringAction;
import unnamed.MeteringPoint;
import unnamed.OpenFileRunnable;
import unnamed.OptionKeys;
import unnamed.OptionProvider;
import unnamed.OcrDecoder;
import unnamed.OcrLine;
import unnamed.Pair2;
import unnamed.Preview;
import unnamed.PermissionRequester;
import unnamed.FrameProxy;
import unnamed.ResolutionConfig;
import unnamed.RequestPair;
import unnamed.ScanClickListener;
import unnamed.ScanSample;
import unnamed.ScannedProduct;
import unnamed.ScannerSession;
import unnamed.ScannerUpdateRunnable;
import unnamed.ToastUtil;
import unnamed.TypedDispatcher;
import unnamed.TypedFloatPair;
import unnamed.UseCaseBuilder;
import unnamed.UseCaseGroup;
import unnamed.ViewTouchListener;
import unnamed.ZoomController;
import unnamed.ZoomGestureListener;

/**
 * 相机扫描页：条码识别与 OCR 日期识别。
 */
public class SmartBarcodeScannerActivity extends BaseActivity {

    public static final int NO_FLAGS = 0;
    /**
     * Request code for the fallback BarcodeScannerActivity that startCamera opens when binding
     * fails; onActivityResult matches on it.
     */
    private static final int REQ_SELECT_IMAGE = 3102;

    /**
     * focusAt skips a tap that comes within 850 ms of the last focus and also lies less than 36 dp
     * from it, unless the call is forced.
     */
    private static final int FOCUS_REPEAT_MIN_INTERVAL_MS = 850;
    /**
     * Turned into pixels with the display density, so at density 3 the minimum travel is 108 px.
     */
    private static final float FOCUS_REPEAT_MIN_TRAVEL_DP = 36f;

    public FrameLayout frameContainer;
    public PreviewView previewView;
    public BarcodeScannerOverlayView overlayView;
    public ImageButton torchButton;

    public ScannedProduct cameraProvider;
    public AnalysisHandle imageAnalysis;
    public ScannerSession scanner;
    public ExecutorService executor;
    public Vibrator vibrator;

    public TextView statusText;
    public TextView rescanButton;
    public TextView albumButton;
    public View resultView;
    public TextView resultTitleText;
    public TextView resultSubText;

    /**
     * closeFrame clears this once a frame has been released.
     */
    public final AtomicBoolean analyzing = new AtomicBoolean(false);
    public final AtomicBoolean frameBusy = new AtomicBoolean(false);
    /**
     * Set once a scanned code is handed back; frames and zoom suggestions are ignored after that.
     */
    public final AtomicBoolean resultDelivered = new AtomicBoolean(false);
    /**
     * While fallbackMode is set, frames go to the text recogniser (scanner) until the uptime in
     * fallbackUntil, and no zoom suggestion is taken.
     */
    public volatile boolean fallbackMode = false;
    public final AtomicLong fallbackUntil = new AtomicLong(0L);
    public boolean zoomDisabled = false;
    public volatile boolean resultFound = false;
    /**
     * SystemClock uptime before which showScanHint posts nothing; resetScan sets it to now + 4000
     * and showResult sets it to 0.
     */
    public final AtomicLong resumeAt = new AtomicLong(0L);
    /**
     * The result showResult last displayed; resetScan sets it back to null.
     */
    public DateResult lastResult;
    /**
     * False when showResult got a date that DateExtractor reports as in the future.
     */
    public boolean actionsAllowed = true;

    public volatile boolean frameProcessed = false;
    /**
     * Uptime of the latest resetScan call.
     */
    public volatile long lastResetTime = 0L;

    public volatile boolean started = false;

    /**
     * Guards resultCounts and resultByKey, which recordDetection fills from the analysis thread
     * and resetScan clears. Both maps use keys of the form date|detail|partial, with "-" standing
     * in for a null part.
     */
    public final Object resultLock = new Object();
    public final HashMap<String, Integer> resultCounts = new HashMap<>();//识别结果计数，用于防抖
    public final HashMap<String, DateResult> resultByKey = new HashMap<>();

    /**
     * analyzeFrame puts these lines ahead of each frame's OCR lines before it extracts a date.
     */
    public volatile ArrayList pendingResults;//防抖时来回保存调用
    /**
     * The earlier result that analyzeFrame compares each new extraction against; resetScan sets it
     * to null.
     */
    public volatile DateResult lastScanResult;//防抖时来回保存调用

    public OcrDecoder decoder;

    public ScaleGestureDetector scaleDetector;
    public float zoomRatio = 1f;
    public BoundCamera camera;
    public boolean torchOn = false;
    /**
     * resetScan puts the zoom back to 1x only while this is set, and clears it when it does.
     */
    public boolean zoomResetPending = false;

    /**
     * Wall-clock time and preview coordinates of the last focus request actually sent. The zero
     * time makes the first tap pass the throttle.
     */
    public long lastFocusTime = 0L;
    public long pendingFocusTime = 0L;
    public float lastFocusX = -1f, lastFocusY = -1f;

    /**
     * Plain explicit intent with no extras.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, SmartBarcodeScannerActivity.class);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to the fallback scanner. That page's result code and data are forwarded
        // unchanged as this page's result, and then this page closes.
        if (requestCode != REQ_SELECT_IMAGE) return;
        setResult(resultCode, data);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        setContentView(R.layout.activity_scanner);
        frameContainer = findViewById(R.id.frame_container);
        previewView = findViewById(R.id.preview_view);
        overlayView = findViewById(R.id.overlay_view);
        torchButton = findViewById(R.id.btn_torch);
        statusText = findViewById(R.id.tv_status);
        // One worker thread runs analyzer callbacks one at a time, off the main thread; onDestroy
        // shuts it down.
        executor = Executors.newSingleThreadExecutor();
        vibrator = VibratorUtil.getVibrator(this);
        rescanButton = findViewById(R.id.btn_rescan);
        albumButton = findViewById(R.id.btn_album);
        resultView = findViewById(R.id.result_view);
        resultTitleText = findViewById(R.id.result_title_text);
        resultSubText = findViewById(R.id.result_sub_text);

        // All seven click listeners share one class, and the byte (0 to 6) tells them apart.
        findViewById(R.id.btn_back).setOnClickListener(new ScanClickListener(this, (byte) 0));
        albumButton.setOnClickListener(new ScanClickListener(this, (byte) 1));
        torchButton.setOnClickListener(new ScanClickListener(this, (byte) 2));
        rescanButton.setOnClickListener(new ScanClickListener(this, (byte) 3));
        findViewById(R.id.btn_confirm).setOnClickListener(new ScanClickListener(this, (byte) 4));
        findViewById(R.id.btn_back_to_product).setOnClickListener(new ScanClickListener(this, (byte) 5));
        resultTitleText.setOnClickListener(new ScanClickListener(this, (byte) 6));

        //操屏幕手势
        decoder = new OcrDecoder();
        scaleDetector = new ScaleGestureDetector(this, new ZoomGestureListener(this, (byte) 0));//处理缩放
        frameContainer.setOnTouchListener(new ViewTouchListener(this, (byte) 6));//处理点击屏幕聚焦

        // With permission, the provider future gets a listener; without it, a request goes out
        // with code 3101, which onRequestPermissionsResult handles.
        int perm = PermissionRequester.check(this, Manifest.permission.CAMERA);
        if (perm == PackageManager.PERMISSION_GRANTED) {//已有权限初始化相机
            statusText.setText(getString(R.string.scanner_status_starting));
            CameraProviderFuture holder = ScannedProduct.getCameraProviderFuture(this);
            // The listener runs on the main executor once the provider future completes; the grant
            // path in onRequestPermissionsResult registers the same listener.
            holder.addListener(new ActionRunner(this, holder, (byte) 10), PermissionRequester.mainExecutor(this));
        } else {//无权限就申请权限
            PermissionRequester.request(this, new String[]{Manifest.permission.CAMERA}, 3101);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Teardown turns the torch off, unbinds, closes the analyzer and scanner, detaches the
        // decoder's callbacks, stops the executor and cancels vibration.
        if (camera != null) ((ZoomController) camera.getCameraControl()).enableTorch(false);//关闭扫码时关闭灯光
        if (cameraProvider != null) {
            cameraProvider.unbindAll();
        }
        if (imageAnalysis != null) {//关闭图像分析，释放相机数据
            imageAnalysis.close();
            imageAnalysis = null;
        }
        if (scanner != null) {
            scanner.close();
            scanner = null;
        }
        if (decoder != null) {
            decoder.frameListener = null;
            // With both listeners cleared, the decoder keeps no callbacks into this activity.
            decoder.resultListener = null;
        }
        if (executor != null) {
            // shutdown accepts no new tasks but lets a task that is already running finish.
            executor.shutdown();//关闭线程池，释放资源
        }
        if (vibrator != null) {//释放震动资源
            vibrator.cancel();
            vibrator = null;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 3101) {
            // Android hands back empty result arrays when the request is interrupted, so the
            // length check comes first.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                statusText.setText(getString(R.string.scanner_status_starting));
                CameraProviderFuture holder = ScannedProduct.getCameraProviderFuture(this);
                holder.addListener(new ActionRunner(this, holder, (byte) 10), PermissionRequester.mainExecutor(this));
            } else {
                ToastUtil.show(this, getString(R.string.scanner_permission_denied));
                // Refusal ends the page with RESULT_CANCELED.
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

    /**
     * The local lastResult is a snapshot of lastScanResult, not the field of the same name. If
     * there is no earlier result, a UI update with code 4 is posted before decoding starts.
     */
    public final void analyzeFrame(FrameProxy frame) {
        frameProcessed = true;
        DateResult lastResult = lastScanResult;
        if (lastResult == null) {//第一次未取出结果
            runOnUiThread(new ScannerUpdateRunnable(this, (byte) 4));
        }
        DateResult foundResult = null;
        try {
            RectF frameRect = overlayView.getFrameRect();
            // The decoder gets the overlay frame rectangle in view coordinates together with the
            // preview's current size.
            ArrayList ocrResults = decoder.decodeFrame(frame, frameRect, previewView.getWidth(), previewView.getHeight());
            if (!ocrResults.isEmpty()) {
                ArrayList lines = new ArrayList();
                if (pendingResults != null) lines.addAll(pendingResults);
                Iterator iterator = ocrResults.iterator();
                while (iterator.hasNext()) {
                    OcrLine ocrLine = (OcrLine) iterator.next();
                    lines.add(ocrLine.text);
                }
                // pendingResults lines come first, then the text of each OCR line, in decoder
                // order.
                foundResult = DateExtractor.extractDateResult(lines);
            }
        } catch (Throwable ignored) {}
        // Runs whether decoding worked or failed, so the frame is released and analyzing cleared
        // before any UI work.
        closeFrame(frame);
        boolean hasNewDetail = false;
        // A result counts only if it carries a date or a detail.
        if (foundResult != null && (foundResult.date != null || foundResult.detail != null)) {
            DateResult chosenResult;
            // If the date and detail match the previous ones, the previous object is kept.
            // Example: previous (A, B) and found (A, B) keeps the previous one.
            if (lastResult != null && Objects.equals(lastResult.date, foundResult.date) && Objects.equals(lastResult.detail, foundResult.detail)) {
                chosenResult = lastResult;
            } else {
                chosenResult = foundResult;
            }
            // True only when the found result differs from the previous one or there was no
            // previous one. Example: previous (A, B) and found (A, C) gives true; found (A, B)
            // gives false.
            hasNewDetail = !(chosenResult != foundResult || lastResult != null && Objects.equals(lastResult.date, foundResult.date) && Objects.equals(lastResult.detail, foundResult.detail));
            lastResult = chosenResult;
        }
        if (lastResult == null || (lastResult.date == null && lastResult.detail == null)) {
            // No usable result: the scanning hint is shown, unless resumeAt still holds it back.
            showScanHint();

        } else {
            recordDetection(lastResult);
            // Every usable result is counted, then posted to the UI thread with a flag telling
            // whether it is new.
            runOnUiThread(new AppUpdateTask((byte) 3, this, lastResult, hasNewDetail));

        }
    }


    public final void startCamera() {
        // Nothing happens until the provider has arrived or while the page is finishing.
        if (cameraProvider == null || isFinishing()) return;

        // 1. 创建预览（Preview）
        Preview preview = new UseCaseBuilder((byte) 2).buildPreview();
        preview.setSurfaceProvider(previewView.getSurfaceProvider());

        // 2. 创建图像分析（ImageAnalysis）
        UseCaseBuilder analysisBuilder = new UseCaseBuilder((byte) 0);
        analysisBuilder.config.insert(OptionProvider.RESOLUTION_SELECTOR, new Pair2(TypedDispatcher.KIND_ONE, new ResolutionConfig(new Size(1280, 720))));//设置图像分辨率
        analysisBuilder.config.insert(OptionKeys.ROTATION, 0);//设置图像旋转角度
        UseCaseGroup group = analysisBuilder.buildAnalysis();

        try {
            // 3. 绑定到生命周期
            cameraProvider.unbindAll();
            camera = cameraProvider.bindToLifecycle(this, CameraSelectors.BACK, preview, group);
            // Runs after binding, because the flash check needs the bound camera.
            updateTorchButton();

            // 4. 合并所有要识别的条码格式
            int[] formats = {64, 512, 1024, 1, 2, 4, 128, 8, 256, 16, 2048, 4096};
            // Every listed value is a different single bit, and so is the starting 32, so the mask
            // has bits 0 through 12 set, which is 8191.
            int formatMask = 32;
            for (int format : formats) formatMask |= format;

            // 5. 创建条码识别器
            imageAnalysis = AnalysisBinder.bind(
                    new AnalyzerConfig(formatMask, new TypedFloatPair(new BarcodeScanCallback(this), maxZoom()))
            );

            // Frames go to the single-thread executor, so only one is handled at a time.
            group.setAnalyzer(executor, new BarcodeScanCallback(this));

            // 500ms 后执行后续启动任务
            previewView.postDelayed(new ScannerUpdateRunnable(this, (byte) 5), 500);

        } catch (Exception e) {
            // Any failure while binding or setting up the analyzer shows a toast and opens the
            // fallback scanner for a result, which onActivityResult forwards.
            ToastUtil.show(this, getString(R.string.scanner_unavailable));
            startActivityForResult(
                    new Intent(this, BarcodeScannerActivity.class),
                    REQ_SELECT_IMAGE
            );
        }
    }

    public final void closeFrame(FrameProxy frame) {
        // analyzeFrame calls this once for each frame, after decoding.
        frame.close();
        analyzing.set(false);
    }

    public final void focusAt(float x, float y, boolean forceEvenIfHolding) {
        // Nothing happens while there is no camera or the preview has no size yet.
        if (camera == null || previewView.getWidth() <= 0 || previewView.getHeight() <= 0) return;
        long now = System.currentTimeMillis();
        boolean tooSoon = now - lastFocusTime < FOCUS_REPEAT_MIN_INTERVAL_MS;
        float dx = x - lastFocusX;
        float dy = y - lastFocusY;
        // Example at density 2.75: the limit is 99 px, so a tap 50 px away 300 ms later is
        // dropped, while one 120 px away is sent.
        boolean tooNear = (float) Math.sqrt(dx * dx + dy * dy) < FOCUS_REPEAT_MIN_TRAVEL_DP * getResources().getDisplayMetrics().density;
        // A tap is dropped only when it is both too soon and too near; forceEvenIfHolding skips
        // the check.
        if (!forceEvenIfHolding && tooSoon && tooNear) return;
        // The time and point are stored only when a focus request is actually sent.
        lastFocusTime = now;
        lastFocusX = x;
        lastFocusY = y;

        // 由预览视图坐标生成测光点
        MeteringPoint point = previewView.getMeteringPointFactory().createPoint(x, y);

        // 构建测光对焦动作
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
            if (state != null)
                return Math.max(1f, Math.min(state.getMaxZoomRatio(), 4f));
        }
        return 4f;
    }

    public final void showScanHint() {//没有扫码的提示正在开始扫描
        long now = SystemClock.uptimeMillis();
        // Uses uptime, the same clock as resumeAt, so the hint stays hidden for 4 s after
        // resetScan and shows again at once after showResult.
        if (now < resumeAt.get()) return;
        runOnUiThread(new ScannerUpdateRunnable(this, (byte) 3));//正在扫描
    }

    public final boolean recordDetection(DateResult r) {
        synchronized (resultLock) {
            // Example: date null, detail X, partial false gives the key "-|X|false".
            String k = (r.date == null ? "-" : r.date) + '|' + (r.detail == null ? "-" : r.detail) + '|' + r.partial;
            Integer c = (Integer) resultCounts.get(k);
            int newCount = c == null ? 1 : c + 1;
            resultCounts.put(k, newCount);
            resultByKey.put(k, r);
            // True from the second sighting of the same key on; the latest result for each key
            // replaces the earlier one. Counts start over only in resetScan.
            return newCount >= 2;
        }
    }

    public final void showResult(DateResult result) {//检测到日期就执行
        resultFound = true;
        lastResult = result;
        // Setting this to 0 lifts the hint delay that resetScan set.
        resumeAt.set(0);
        if (vibrator != null && vibrator.hasVibrator()) {
            // A one-shot 120 ms pulse, only on devices that have a vibrator.
            vibrator.vibrate(VibrationEffect.createOneShot(120, VibrationEffect.DEFAULT_AMPLITUDE));//扫码时释放震动
        }
        boolean future = DateExtractor.isFutureDate(result.date);//判断扫出日期是否超过当前日期，如果超过则不允许确认和加入清单
        actionsAllowed = !future;
        // A partial result shows a warning title whose tag depends on the future check (future
        // tag, otherwise no-year tag), and the sub text is hidden.
        if (result.partial) {
            String warnLabel = getString(future ? R.string.scanner_warn_future_tag : R.string.scanner_warn_no_year_tag);
            resultTitleText.setText(getString(R.string.scanner_warn_format, warnLabel, result.date == null ? "" : result.date));
            resultSubText.setVisibility(View.GONE);
        } else {
            // A full result shows the date (or the fallback text) as the title and the detail (or
            // the date-only text) below it.
            resultTitleText.setText(result.date != null ? getString(R.string.scanner_result_date_text, result.date) : getString(R.string.scanner_result_fallback));
            resultSubText.setVisibility(View.VISIBLE);
            resultSubText.setText(result.detail != null ? getString(R.string.scanner_result_detail_text, result.detail) : getString(R.string.scanner_date_only));
        }
        resultView.setVisibility(View.VISIBLE);
        // Rescan and album buttons stay hidden until resetScan shows them again.
        rescanButton.setVisibility(View.GONE);
        albumButton.setVisibility(View.GONE);
        statusText.setText(getString(R.string.scanner_status_done));
    }

    public final void resetScan() {
        // Without a camera, only the status changes and no scan state is reset.
        if (camera == null) {
            statusText.setText(getString(R.string.scanner_status_no_camera));
            return;
        }
        started = true;
        // 异步预热 OCR 引擎，只启动一次
        OcrDecoder decoder = this.decoder;
        Context appContext = getApplicationContext();
        // compareAndSet lets only one call start the warmup thread for this decoder, however often
        // resetScan runs.
        if (decoder.warmupStarted.compareAndSet(false, true)) {
            new Thread(new OpenFileRunnable(decoder, appContext.getApplicationContext(), (byte) 6), "ppocr-warmup").start();
        }
        if (camera != null && zoomResetPending) {
            zoomResetPending = false;
            ((ZoomController) camera.getCameraControl()).setZoomRatio(1f);//将相机缩放重置为 1 倍。重置为原始视野。
        }
        resultFound = false;
        lastResult = null;
        resultView.setVisibility(View.GONE);
        rescanButton.setVisibility(View.VISIBLE);
        albumButton.setVisibility(View.VISIBLE);
        // Holds back the scanning hint for 4 s from now.
        resumeAt.set(SystemClock.uptimeMillis() + 4000);
        lastResetTime = SystemClock.uptimeMillis();
        frameProcessed = false;
        pendingResults = null;
        lastScanResult = null;
        // Cleared under the same lock recordDetection uses, so a count cannot land halfway through
        // the clear.
        synchronized (resultLock) {
            resultCounts.clear();
            resultByKey.clear();
        }
        statusText.setText(getString(R.string.scanner_status_rescanning));
        RectF frameRect = overlayView.getFrameRect();//取扫码框的中心
        // Focuses on the centre of the frame without forcing, so a second reset within 850 ms is
        // dropped by focusAt's throttle.
        if (!frameRect.isEmpty()) {
            focusAt(frameRect.centerX(), frameRect.centerY(), false);
        }
    }


    /**
     * 更新手电筒按钮
     */
    public final void updateTorchButton() {
        if (torchButton == null) return;

        // Enabled only when a bound camera reports a flash unit; otherwise the button is dimmed to
        // 0.45 alpha.
        boolean available = camera != null && ((RequestPair) camera.getCameraInfo()).cameraInfo.hasFlashUnit();
        torchButton.setEnabled(available);
        torchButton.setAlpha(available ? 1f : 0.45f);
        // The icon follows torchOn even while the button is disabled.
        torchButton.setImageResource(torchOn ? R.drawable.ic_scanner_torch_on : R.drawable.ic_scanner_torch_off);
    }


}
