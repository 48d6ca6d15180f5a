package unnamed;

import android.media.Image;
import android.os.SystemClock;

import cn.ixmetec.hxhapp.SmartBarcodeScannerActivity;

import java.util.concurrent.Executor;

public final class BarcodeScanCallback implements FailureListener, FloatPredicate, FrameAnalyzer {

    public final SmartBarcodeScannerActivity owner;

    public BarcodeScanCallback(final SmartBarcodeScannerActivity smartBarcodeScannerActivity) {
        this.owner = smartBarcodeScannerActivity;
    }
    
    @Override
    public boolean test(final float n) {
        final SmartBarcodeScannerActivity activity = this.owner;
        if (activity.camera != null && !activity.scanStopped.get() && !activity.zoomDisabled && !activity.fallbackMode && SystemClock.uptimeMillis() >= activity.fallbackUntil.get()) {
            activity.runOnUiThread(new ZoomTask(activity, n, (byte) 2));
            return true;
        }
        return false;
    }
    
    @Override
    public void onFailure(final Exception ex) {
        final SmartBarcodeScannerActivity activity = this.owner;
        activity.runOnUiThread(new ScannerUiTask(activity, (byte) 2));
    }
    
    @Override
    public void analyze(final FrameProxy frame) {
        final SmartBarcodeScannerActivity activity = this.owner;
        if (!activity.scanStopped.get() && activity.analyzing.compareAndSet(false, true)) {
            final Image image = frame.source.getImage();
            if (image == null) {
                activity.closeFrame(frame);
                return;
            }
            final int rotation = ((FrameInfo) frame.imageInfo).getRotationDegrees();
            final InputFrame input = InputFrame.fromMediaImage(image, rotation);
            // Width and height swap when the frame is rotated by a quarter turn
            final int frameWidth = rotation != 90 && rotation != 270 ? frame.width : frame.height;
            final int frameHeight = rotation != 90 && rotation != 270 ? frame.height : frame.width;
            if (activity.fallbackMode) {
                if (SystemClock.uptimeMillis() < activity.fallbackUntil.get()) {
                    try {
                        FrameDetector detector = activity.fallbackDetector;
                        if (detector == null) {
                            final DetectorOptions options = new DetectorOptions();
                            final DetectorComponent component = (DetectorComponent) ComponentRegistry.getInstance().get(DetectorComponent.class);
                            final TaskFactory factory = component.taskFactory;
                            detector = activity.fallbackDetector = new FallbackDetector((DetectorTask) factory.create(options), (Executor) component.executorHolder.provider.get(), OptionWrapper.of(options.getSettings()), options);
                        }
                        final PendingTask task = detector.process(input);
                        task.addOnSuccessListener(activity.callbackExecutor, new FrameReleaseListener(activity, frame));
                        task.addOnFailureListener(activity.callbackExecutor, new FrameReleaseListener(activity, frame));
                        return;
                    }
                    catch (Exception e) {
                        activity.closeFrame(frame);
                        activity.runOnUiThread(new ScannerUiTask(activity, (byte) 1));
                        return;
                    }
                }
                activity.closeFrame(frame);
                return;
            }
            final BarcodeProcessor processor = activity.barcodeProcessor;
            final PendingTask task = processor.process(input);
            final ResultMapper mapper = new ResultMapper(processor, input.width, input.height);
            final ImmediateExecutor executor = TaskExecutorHolder.immediate;
            final PendingTask mapped = new PendingTask();
            task.listenerQueue.add(new ContinuationListener(executor, mapper, mapped));
            task.flushListeners();
            mapped.addOnSuccessListener(executor, new ScanResultHandler(activity, frameWidth, frameHeight, (byte) 2));
            mapped.addOnFailureListener(executor, new BarcodeScanCallback(activity));
            mapped.addOnCompleteListener(new FrameReleaseListener(activity, frame));
            return;
        }
        frame.close();
    }
}
