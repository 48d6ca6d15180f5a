package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraMetadata;
import android.util.Size;

/**
 * Shared camera defaults, a 320x240 size and a false flag, and what a camera's metadata says of it.
 */
public final class DefaultValues {
  public static final DefaultValues INSTANCE = new DefaultValues();
  public static final Size DEFAULT_SIZE = new Size(320, 240);
  public static final BooleanFlag DISABLED_FLAG = new BooleanFlag(false);

  /**
   * True for a legacy camera or one that reports no hardware level: its last repeating request is
   * waited for before the session lets go.
   */
  public static boolean isSupported(ItemLike metadata) {
    CameraCharacteristics characteristics = (CameraCharacteristics) metadata.resolve(CameraCharacteristics.class);
    Integer level = characteristics == null ? null : characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
    return level == null || level == CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY;
  }
}
