/*
 * Maps Android pixel and image format constants to their names for camera log text, falling back
 * to the number in hex.
 */
package unnamed;

import android.graphics.ImageFormat;
import android.graphics.PixelFormat;

/**
 * Names image formats for camera log text.
 */
public abstract class ImageFormatNames {

    /** The format's name, or its number in hex when it has none here. */
    public static String nameOf(int format) {
        // Case labels must be distinct constants, so PixelFormat and ImageFormat values can share
        // this one switch only while none of the listed values are equal.
        switch (format) {
            case PixelFormat.RGBA_8888: return "RGBA_8888";
            case ImageFormat.RGB_565: return "RGB_565";
            case ImageFormat.NV16: return "NV16";
            case ImageFormat.YUY2: return "YUY2";
            case ImageFormat.NV21: return "NV21";
            case ImageFormat.JPEG: return "JPEG";
            case ImageFormat.YUV_420_888: return "YUV_420_888";
            case ImageFormat.PRIVATE: return "PRIVATE";
            case ImageFormat.RAW_SENSOR: return "RAW_SENSOR";
            case ImageFormat.RAW10: return "RAW10";
            case ImageFormat.DEPTH16: return "DEPTH16";
            case ImageFormat.HEIC: return "HEIC";
            case ImageFormat.JPEG_R: return "JPEG_R";
            case ImageFormat.YCBCR_P010: return "YCBCR_P010";
            // Hex is lower-case with no prefix or padding, so 4095 prints as "UNKNOWN(fff)", and a
            // negative number prints in two's complement, -1 as "UNKNOWN(ffffffff)".
            default: return "UNKNOWN(" + Integer.toHexString(format) + ")";
        }
    }
}
