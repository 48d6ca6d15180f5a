/*
 * Translates a bit mask of compat inset types into the platform's WindowInsets.Type mask by
 * testing each bit from 1 to 512 and ORing in the matching platform type.
 */
package unnamed;

import android.view.WindowInsets;

/** Maps the compat insets type bits to the platform's. */
public final class TypeMapper {
    private TypeMapper() {
    }

    public static int map(int type) {
        int result = 0;
        // The loop visits ten bits, 1 up to 512; bits above 512 are never tested, and a type of 0
        // yields 0.
        for (int bit = 1; bit <= 512; bit <<= 1) {
            if ((type & bit) == 0) {
                continue;
            }
            // For example, type 9 (bits 1 and 8) maps to statusBars | ime; bit 256 matches no case
            // and adds nothing.
            switch (bit) {
                case 1:
                    result |= WindowInsets.Type.statusBars();
                    break;
                case 2:
                    result |= WindowInsets.Type.navigationBars();
                    break;
                case 4:
                    result |= WindowInsets.Type.captionBar();
                    break;
                case 8:
                    result |= WindowInsets.Type.ime();
                    break;
                case 16:
                    result |= WindowInsets.Type.systemGestures();
                    break;
                case 32:
                    result |= WindowInsets.Type.mandatorySystemGestures();
                    break;
                case 64:
                    result |= WindowInsets.Type.tappableElement();
                    break;
                case 128:
                    result |= WindowInsets.Type.displayCutout();
                    break;
                case 512:
                    result |= WindowInsets.Type.systemOverlays();
                    break;
                default:
                    break;
            }
        }
        return result;
    }
}
