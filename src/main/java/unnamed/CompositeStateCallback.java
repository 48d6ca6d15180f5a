/*
 * Fans camera device state events out to a list of other StateCallback objects held in a shared
 * ObjectValue. Each of the four events walks that list in order and forwards the same device and
 * arguments to every entry.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;

import java.util.List;

public final class CompositeStateCallback extends CameraDevice.StateCallback {
    /**
     * holder.value must be a List of CameraDevice.StateCallback whenever an event arrives. A null
     * holder or value throws, and so does any other type. The list is read again on each event, so
     * replacing the value changes which listeners get later events.
     */
    public ObjectValue holder;

    public void onClosed(CameraDevice device) {
        for(CameraDevice.StateCallback callback : (List<CameraDevice.StateCallback>)this.holder.value){
            callback.onClosed(device);
        }

    }

    public void onDisconnected(CameraDevice device) {
        for(CameraDevice.StateCallback callback : (List<CameraDevice.StateCallback>)this.holder.value){
            callback.onDisconnected(device);
        }

    }

    public void onError(CameraDevice device, int i) {
        for(CameraDevice.StateCallback callback : (List<CameraDevice.StateCallback>)this.holder.value){
            callback.onError(device, i);
        }

    }

    public void onOpened(CameraDevice device) {
        for(CameraDevice.StateCallback callback : (List<CameraDevice.StateCallback>)this.holder.value){
            callback.onOpened(device);
        }

    }
}
