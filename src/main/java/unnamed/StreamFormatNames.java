/*
 * Turns an image format code into a readable name for logs and messages. Each listed platform
 * format maps to the name of its constant, and any other code becomes UNKNOWN followed by its hex
 * value in parentheses.
 */
package unnamed;

import android.graphics.ImageFormat;
import android.graphics.PixelFormat;

/** Names of the image formats a camera stream can carry (the platform's ImageFormat values). */
public final class StreamFormatNames {
    private StreamFormatNames() {
    }

    /**
     * ImageFormat and PixelFormat values sit in one switch here, and a Java switch requires
     * distinct case constants, so RGBA_8888 cannot equal any of the ImageFormat codes above it.
     */
    public static String nameOf(int format) {
        switch (format) {
            case ImageFormat.UNKNOWN: return "UNKNOWN";
            case ImageFormat.PRIVATE: return "PRIVATE";
            case ImageFormat.YUV_420_888: return "YUV_420_888";
            case ImageFormat.YUV_422_888: return "YUV_422_888";
            case ImageFormat.YUV_444_888: return "YUV_444_888";
            case ImageFormat.NV16: return "NV16";
            case ImageFormat.NV21: return "NV21";
            case ImageFormat.YV12: return "YV12";
            case ImageFormat.JPEG: return "JPEG";
            case ImageFormat.DEPTH_JPEG: return "DEPTH_JPEG";
            case ImageFormat.HEIC: return "HEIC";
            case ImageFormat.RAW_SENSOR: return "RAW_SENSOR";
            case ImageFormat.RAW_PRIVATE: return "RAW_PRIVATE";
            case ImageFormat.RAW10: return "RAW10";
            case ImageFormat.RAW12: return "RAW12";
            case ImageFormat.DEPTH16: return "DEPTH16";
            case ImageFormat.DEPTH_POINT_CLOUD: return "DEPTH_POINT_CLOUD";
            case ImageFormat.FLEX_RGB_888: return "FLEX_RGB_888";
            case ImageFormat.FLEX_RGBA_8888: return "FLEX_RGBA_8888";
            case PixelFormat.RGBA_8888: return "RGBA_8888";
            // Unlisted codes keep their value so they can still be identified. toHexString writes
            // no 0x prefix and treats negatives as unsigned, so -1 gives UNKNOWN(ffffffff).
            default: return "UNKNOWN(" + Integer.toHexString(format) + ")";
        }
    }
}
