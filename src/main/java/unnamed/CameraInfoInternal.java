package unnamed;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * State of the device's camera: its zoom, published as it changes, and its flash unit. The camera
 * zooms from 1x to 5x and has a flash.
 */
public final class CameraInfoInternal {
    public final MutableLiveData<ScanSample> zoomState = new MutableLiveData<>(new ScanSample(1f, 5f, 1f));

    /** The stand-in is the device's one back camera, which the camera service numbers 0. */
    public String getCameraId() {
        return "0";
    }

    public LiveData<ScanSample> getZoomState() {
        return zoomState;
    }

    public boolean hasFlashUnit() {
        return true;
    }

    void publishZoom(ScanSample state) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            zoomState.setValue(state);
        } else {
            zoomState.postValue(state);
        }
    }
}
