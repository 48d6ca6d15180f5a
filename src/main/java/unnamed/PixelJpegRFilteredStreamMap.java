/*
 * Stream configuration map that hides the JPEG_R format whenever the quirk registry reports
 * PixelJpegRSupportedQuirk, and otherwise passes every query to the base class. With the quirk
 * present, JPEG_R is dropped from the format list, has null sizes and reports a zero output
 * duration.
 */
package unnamed;

import android.graphics.ImageFormat;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.camera2.compat.quirk.PixelJpegRSupportedQuirk;

import java.util.ArrayList;

public final class PixelJpegRFilteredStreamMap extends StreamConfigMapBase {
    public static boolean isJpegRSupported() {
        // Looked up in the registry on every call; nothing is cached here.
        return RegistryHolder2.getRegistry().get(PixelJpegRSupportedQuirk.class) != null;
    }

    @Nullable
    @Override
    public final Integer[] getOutputFormats() {
        final Integer[] standardJpegRFormat = super.getOutputFormats();
        if (!isJpegRSupported()) {
            return standardJpegRFormat;
        }
        if (standardJpegRFormat == null) {
            return null;
        }

        /* Drop JPEG_R from the reported formats */
        final ArrayList<Integer> filteredFormats = new ArrayList<>();
        // Keeps the base order: for example [JPEG, JPEG_R, YUV_420_888] becomes [JPEG,
        // YUV_420_888], and an array without JPEG_R comes back as an equal new array.
        for (final Integer format : standardJpegRFormat) {
            if (format != ImageFormat.JPEG_R) {
                filteredFormats.add(format);
            }
        }
        return filteredFormats.toArray(new Integer[0]);
    }

    @Override
    public final long getOutputDuration(final int imageFormat, @NonNull final Size outputSize) {
        if (imageFormat == ImageFormat.JPEG_R && isJpegRSupported()) {
            return 0L;
        }
        return super.getOutputDuration(imageFormat, outputSize);
    }

    @Nullable
    @Override
    public final Size[] getOutputSizes(final int imageFormat) {
        if (imageFormat == ImageFormat.JPEG_R && isJpegRSupported()) {
            return null;
        }
        return super.getOutputSizes(imageFormat);
    }

    public PixelJpegRFilteredStreamMap(final Object source, final byte kind) {
        super(source, kind);
    }
}
