/*
 * Composes up to four color adjustments into one 4×5 ColorMatrix and installs it on an ImageView.
 * applyFilter starts from the identity and sets saturation first. It then post-concatenates
 * contrast, temperature and brightness in that order, so each later one acts on the earlier
 * result. Any adjustment whose value is exactly 1.0 is skipped. The two matrices and the float
 * array are scratch state, overwritten on every call.
 */
package unnamed;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

/**
 * Applies brightness, saturation, contrast, and temperature adjustments
 * to a ColorMatrixColorFilter on an ImageView.
 */
public final class ImageColorFilter {

    /**
     * Values are row-major, with rows R, G, B and A; columns 0–3 multiply the input channels and
     * column 4 adds an offset, so indexes 4, 9, 14 and 19 are offsets.
     */
    public final float[] matrixValues = new float[20];
    public final ColorMatrix colorMatrix = new ColorMatrix();
    public final ColorMatrix tempMatrix = new ColorMatrix();

    // Current values
    public float brightness = 1.0f;
    public float saturation = 1.0f;
    public float contrast  = 1.0f;
    public float temperature = 1.0f;

    /**
     * Builds the combined color matrix from all current values and applies
     * it to the given ImageView, or clears its filter when nothing differs from 1.0.
     *
     * @param targetView the view whose color filter should be updated
     */
    public final void applyFilter(final ImageView targetView) {
        colorMatrix.reset();

        boolean hasFilter = false;

        // --- Saturation ---
        if (saturation != 1.0f) {
            // Blends each channel between gray, using luminance weights scaled by 1 − saturation,
            // and the channel itself. At 0 every color row becomes 0.2999, 0.587, 0.114, giving
            // grayscale; values above 1 push colors away from gray.
            final float invSat = 1.0f - saturation;
            final float rw = 0.2999f * invSat;
            final float gw = 0.5870f * invSat;
            final float bw = 0.1140f * invSat;
            matrixValues[0] = rw + saturation; matrixValues[1] = gw; matrixValues[2] = bw;
            matrixValues[5] = rw; matrixValues[6] = gw + saturation; matrixValues[7] = bw;
            matrixValues[10] = rw; matrixValues[11] = gw; matrixValues[12] = bw + saturation;
            matrixValues[18] = 1.0f;
            // Clears every entry not written above, including the offsets; index 18 keeps alpha
            // unchanged, and set replaces the identity left by reset.
            for (int i = 3; i < 20; i++) {
                if (i != 5 && i != 6 && i != 7 && i != 10 && i != 11 && i != 12 && i != 18) {
                    matrixValues[i] = 0.0f;
                }
            }
            colorMatrix.set(matrixValues);
            hasFilter = true;
        }

        // --- Contrast ---
        if (contrast != 1.0f) {
            // Multiplies R, G and B by contrast with no offset, so black stays black; a contrast
            // of 1.2 turns 200 into 240.
            tempMatrix.setScale(contrast, contrast, contrast, 1.0f);
            colorMatrix.postConcat(tempMatrix);
            hasFilter = true;
        }

        // --- Temperature ---
        if (temperature != 1.0f) {
            // Zero or negative values become 0.01 before the division, which avoids dividing by
            // zero and taking the log of a negative number. tempClamped works out to 50 /
            // temperature: 1.0 gives 50 and 2.0 gives 25.
            final float safeTemp = (temperature <= 0.0f) ? 0.01f : temperature;
            final float factor = 5000.0f / safeTemp;
            final float tempClamped = factor / 100.0f;

            float rVal, gVal, bVal;

            // Red and green follow one curve above 66 and another at or below it. Blue is 255 from
            // 66 up, 0 at 19 or below, and a log curve in between.
            if (tempClamped > 66.0f) {
                rVal = 329.69873f * (float) Math.pow(tempClamped - 60.0f, -0.13320475816726685);
                gVal = 288.12216f  * (float) Math.pow(tempClamped - 60.0f, -0.07551485300064087);
            } else {
                rVal = 255.0f;
                gVal = 99.4708f * (float) Math.log(tempClamped) - 161.11957f;
            }

            if (tempClamped < 66.0f) {
                if (tempClamped > 19.0f) {
                    bVal = 138.51773f * (float) Math.log(tempClamped - 10.0f) - 305.0448f;
                } else {
                    bVal = 0.0f;
                }
            } else {
                bVal = 255.0f;
            }

            rVal = Math.min(255.0f, Math.max(rVal, 0.0f));
            gVal = Math.min(255.0f, Math.max(gVal, 0.0f));
            bVal = Math.min(255.0f, Math.max(bVal, 0.0f));

            float refR = 255.0f;
            // These are the channel values at tempClamped 50, the input that temperature 1.0
            // produces: about 255, 228.0 and 205.9. Dividing by them therefore maps 1.0 to no
            // change.
            float refG = 99.4708f * (float) Math.log(50.0) - 161.11957f;
            float refB = 138.51773f * (float) Math.log(40.0) - 305.0448f;
            refR = Math.min(255.0f, Math.max(refR, 0.0f));
            refG = Math.min(255.0f, Math.max(refG, 0.0f));
            refB = Math.min(255.0f, Math.max(refB, 0.0f));

            // Temperature 2.0 gives tempClamped 25, with red 255, green about 159.1 and blue about
            // 70.1; the scales are 1.0, 0.70 and 0.34, which warms the image. Temperature 0.5
            // gives 100 and scales of about 0.79, 0.96 and 1.24, which cools it.
            float rScale = rVal / refR;
            float gScale = gVal / refG;
            float bScale = bVal / refB;

            matrixValues[0] = rScale; matrixValues[1] = 0; matrixValues[2] = 0; matrixValues[3] = 0; matrixValues[4] = 0;
            matrixValues[5] = 0; matrixValues[6] = gScale; matrixValues[7] = 0; matrixValues[8] = 0; matrixValues[9] = 0;
            matrixValues[10] = 0; matrixValues[11] = 0; matrixValues[12] = bScale; matrixValues[13] = 0; matrixValues[14] = 0;
            matrixValues[15] = 0; matrixValues[16] = 0; matrixValues[17] = 0; matrixValues[18] = 1; matrixValues[19] = 0;

            tempMatrix.set(matrixValues);
            // postConcat places this after the saturation and contrast already in colorMatrix, so
            // pixels go through it after them.
            colorMatrix.postConcat(tempMatrix);
            hasFilter = true;
        }

        // --- Brightness ---
        if (brightness != 1.0f) {
            final float b = brightness;
            // Scales R, G and B uniformly with no offset; because it is concatenated last, it
            // applies after the other three adjustments.
            matrixValues[0] = b; matrixValues[1] = 0; matrixValues[2] = 0; matrixValues[3] = 0; matrixValues[4] = 0;
            matrixValues[5] = 0; matrixValues[6] = b; matrixValues[7] = 0; matrixValues[8] = 0; matrixValues[9] = 0;
            matrixValues[10] = 0; matrixValues[11] = 0; matrixValues[12] = b; matrixValues[13] = 0; matrixValues[14] = 0;
            matrixValues[15] = 0; matrixValues[16] = 0; matrixValues[17] = 0; matrixValues[18] = 1; matrixValues[19] = 0;
            tempMatrix.set(matrixValues);
            colorMatrix.postConcat(tempMatrix);
            hasFilter = true;
        }

        // Apply to target
        if (hasFilter) {
            // A new filter object is built on each call; when all four values are exactly 1.0, the
            // view's filter is removed instead.
            targetView.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        } else {
            targetView.clearColorFilter();
        }
    }
}
