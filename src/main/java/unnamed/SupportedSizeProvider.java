/*
 * Lists the output sizes a camera offers for a use case's input format. getSizes reads the format
 * option from the config and asks cameraInfo for the sizes of that format. It splits them by
 * whether AspectRatios.matches the sensor ratio, sorts each group with SizeComparator(true), and
 * appends the non-matching group after the matching one.
 */
package unnamed;

import android.graphics.ImageFormat;
import android.util.Rational;
import android.util.Size;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The output sizes a camera offers a use case for its input format: those of the sensor's aspect
 * ratio first, each group largest first.
 */
public final class SupportedSizeProvider {
    public final ImageSource cameraInfo;
    public final Size sensorSize;

    public SupportedSizeProvider(ImageSource cameraInfo, Size sensorSize) {
        this.cameraInfo = cameraInfo;
        this.sensorSize = sensorSize;
    }

    public List getSizes(ConfigProvider config) {
        Object format = config.getConfig().getOption(OptionKeys.OPTION_INPUT_FORMAT);
        // When no format option is set, the size list for ImageFormat.PRIVATE is used.
        List sizes = cameraInfo.getItemsAt(format == null ? ImageFormat.PRIVATE : (Integer) format);
        ArrayList sameRatio = new ArrayList();
        ArrayList otherRatio = new ArrayList();
        // A null size list leaves both groups empty, so the result is an empty list rather than
        // null.
        if (sizes != null) {
            // The ratio keeps the sensor's width over its height, for example 4000/3000 for a
            // 4000x3000 sensor.
            Rational sensorRatio = new Rational(sensorSize.getWidth(), sensorSize.getHeight());
            for (Size size : (List<Size>) sizes) {
                (AspectRatios.matches(sensorRatio, size) ? sameRatio : otherRatio).add(size);
            }
        }
        Collections.sort(sameRatio, new SizeComparator(true));
        Collections.sort(otherRatio, new SizeComparator(true));
        // sameRatio itself becomes the result, so every matching size stays ahead of every other
        // size whatever the comparator does.
        sameRatio.addAll(otherRatio);
        return sameRatio;
    }
}
