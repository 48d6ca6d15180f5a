/*
 * Declares the camera control operations a session drives: start and stop, capture and session
 * settings, and torch, zoom and metering requests that each return a ListenableFuture.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface CameraControl {

  NoOpCallback DEFAULT = new NoOpCallback();

  void start();

  void stop();

  /**
   * The default does nothing, so implementers need not override it.
   */
  default void setOptions(CaptureConfig optionConfig) {
  }

  void setConfig(CaptureConfig captureConfig);

  CaptureConfig getConfig();

  void setParams(SessionParams params);

  ListenableFuture setTorch(boolean torch);

  ListenableFuture setZoom(float linearZoom);

  ListenableFuture setAction(MeteringAction action);

  void setExposure(int exposure);
}
