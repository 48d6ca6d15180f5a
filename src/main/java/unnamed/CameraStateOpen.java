/*
 * Camera state value carrying an open CameraDevice2; equality and hash depend only on that device,
 * so two instances wrapping equal devices compare equal.
 */
package unnamed;

public final class CameraStateOpen extends CameraState {
   public final CameraDevice2 cameraDevice;

   public CameraStateOpen(CameraDevice2 cameraDevice) {
      this.cameraDevice = cameraDevice;
   }

   @Override
   public boolean equals(Object o) {
      // Identity returns true at once; otherwise o must be a CameraStateOpen whose device is
      // equal.
      if (this != o) {
         if (!(o instanceof CameraStateOpen) || !this.cameraDevice.equals(((CameraStateOpen)o).cameraDevice)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      return this.cameraDevice.hashCode();
   }

   @Override
   public String toString() {
      return "CameraStateOpen(cameraDevice=" + this.cameraDevice + ")";
   }
}
