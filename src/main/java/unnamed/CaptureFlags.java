/*
 * Turns a bit mask into a pipe-joined list of names in a fixed order: mask 5 gives
 * IMAGE_CAPTURE|PREVIEW, and mask 0 gives an empty string.
 */
package unnamed;

import java.util.ArrayList;

public abstract class CaptureFlags {
    public static String describeFlags(final int merged) {
        ArrayList parts = new ArrayList();
        if ((merged & 4) != 0) {
            parts.add("IMAGE_CAPTURE");
        }
        if ((merged & 1) != 0) {
            parts.add("PREVIEW");
        }
        if ((merged & 2) != 0) {
            parts.add("VIDEO_CAPTURE");
        }
        return String.join("|", parts);
    }
}
