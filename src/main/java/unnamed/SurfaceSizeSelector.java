/*
 * Chooses, for each child config of a primary image source, a supported size and a crop rect, and
 * lists resolutions the child configs can serve. The constructor takes the source bounds as the
 * sensor size and classes its ratio as STANDARD or WIDE. getSupportedSizes thins each child's
 * sizes from SupportedSizeProvider once and caches them. selectOutputSize and filterByAspectRatio
 * read sizes only through it, and getResolutions feeds filterByAspectRatio. isLarger,
 * computeCropRect and isAspectRatioMismatch are the comparisons they share.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Pair;
import android.util.Rational;
import android.util.Size;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

/**
 * Picks sizes and crop rects for child surfaces from their supported sizes,
 * relative to the aspect ratio of the sensor.
 */
public final class SurfaceSizeSelector {

    // sqrt(4/3 * 16/9)
    public static final double ratioThreshold = Math.sqrt(2.3703703703703702);
    public final SupportedSizeProvider sizeProvider;
    /**
     * Per child config, the thinned list built by getSupportedSizes on first request and returned
     * as is afterwards.
     */
    public final HashMap childCache;
    public final ImageSource cameraConfig;
    public final HashSet childConfigs;
    public final Size sensorSize;
    public final Rational targetAspectRatio;
    public final Rational sensorAspectRatio;

    public SurfaceSizeSelector(SyncKey videoCaptureConfig, HashSet sources) {
        Size sensorSize = SizeUtils.sizeOf(videoCaptureConfig.getPrimarySource().getBounds());
        ImageSource source = videoCaptureConfig.getPrimarySource();
        SupportedSizeProvider sizeProvider = new SupportedSizeProvider(source, sensorSize);
        this.childCache = new HashMap();
        this.sensorSize = sensorSize;
        Rational sensorRatio;
        // The threshold is about 1.54, between the two ratios in its comment. Bounds of 4000x3000
        // give 1.33, so STANDARD; 1920x1080 gives 1.78, so WIDE. The sensor ratio is therefore one
        // of the two constants.
        if ((double) this.sensorSize.getWidth() / this.sensorSize.getHeight() > ratioThreshold) {
            sensorRatio = AspectRatios.WIDE;
        } else {
            sensorRatio = AspectRatios.STANDARD;
        }

        this.sensorSize.toString();
        Objects.toString(sensorRatio);
        this.sensorAspectRatio = sensorRatio;
        // targetAspectRatio becomes the other constant: a STANDARD sensor gets WIDE and a WIDE
        // sensor gets STANDARD.
        Rational otherRatio = AspectRatios.STANDARD;
        if (this.sensorAspectRatio.equals(otherRatio)) {
            otherRatio = AspectRatios.WIDE;
        } else if (!this.sensorAspectRatio.equals(AspectRatios.WIDE)) {
            Logger4.checkValid(this.sensorAspectRatio, "Invalid sensor aspect-ratio: ");
            throw null;
        }

        this.targetAspectRatio = otherRatio;
        this.cameraConfig = source;
        this.childConfigs = sources;
        this.sizeProvider = sizeProvider;
    }

    /**
     * True when either dimension is greater, so "not larger" means the first size fits inside the
     * second in both width and height. Example: 1920x1080 against 1600x1200 is larger by width
     * even though it is shorter.
     */
    public static boolean isLarger(Size size1, Size size2) {
        return size1.getHeight() > size2.getHeight() || size1.getWidth() > size2.getWidth();
    }

    /**
     * Returns the largest rect centred in inputSize with targetSize's ratio, cutting the excess
     * equally from both sides. Example: input 4000x3000, target 1920x1080. The target ratio 1.78
     * exceeds 1.33, so the width stays 4000, the height is 4000 / 1.78 = 2250 and the offset is
     * (3000 - 2250) / 2 = 375, giving (0, 375, 4000, 2625).
     */
    public static Rect computeCropRect(Size inputSize, Size targetSize) {
        int inputWidth = inputSize.getWidth();
        int inputHeight = inputSize.getHeight();
        Rational targetAspectRatio = aspectRatioOf(targetSize);
        Rational inputAspectRatio = aspectRatioOf(inputSize);
        float right, bottom, top, left;

        if (targetAspectRatio.floatValue() == inputAspectRatio.floatValue()) {
            left = 0.0F;
            top = 0.0F;
            right = inputWidth;
            bottom = inputHeight;
        } else if (targetAspectRatio.floatValue() > inputAspectRatio.floatValue()) {
            right = inputWidth;
            float cropHeight = right / targetAspectRatio.floatValue();
            float verticalOffset = (inputHeight - cropHeight) / 2.0F;
            left = 0.0F;
            top = verticalOffset;
            bottom = verticalOffset + cropHeight;
        } else {
            bottom = inputHeight;
            float cropWidth = bottom * targetAspectRatio.floatValue();
            float horizontalOffset = (inputWidth - cropWidth) / 2.0F;
            left = horizontalOffset;
            top = 0.0F;
            right = horizontalOffset + cropWidth;
        }

        Rect cropRect = new Rect();
        // RectF.round rounds each edge to the nearest integer, so fractional offsets become whole
        // pixels.
        new RectF(left, top, right, bottom).round(cropRect);
        return cropRect;
    }

    public static Rational aspectRatioOf(Size sensorSize) {
        return new Rational(sensorSize.getWidth(), sensorSize.getHeight());
    }

    /**
     * Returns a CropSelection of clip rect, output size and chosen resolution for one child
     * config. orientationDegrees only decides, through SizeUtils.isRotated, whether x and y are
     * swapped on the way in and out.
     */
    public final CropSelection selectOutputSize(ConfigProvider childConfig,
            Rect desiredClipRect,
            int orientationDegrees,
            boolean preferHighestResolution) {

        // The swap transposes the clip rect for the search. The result is transposed back at the
        // end, but chosenResolution is returned unswapped.
        boolean isRotated = SizeUtils.isRotated(orientationDegrees);
        if (isRotated) {
            desiredClipRect = new Rect(
                    desiredClipRect.top, desiredClipRect.left,
                    desiredClipRect.bottom, desiredClipRect.right);
        }

        Size chosenResolution;
        Size outputSize;

        // Takes the first supported size whose centred crop to the desired ratio fits inside the
        // desired size, and outputs that crop size; the clip rect is left as given.
        if (preferHighestResolution) {
            Size desiredResolution = SizeUtils.sizeOf(desiredClipRect);

            Pair bestPair = Pair.create(desiredResolution, desiredResolution);
            for (Size candidate : (List<Size>) getSupportedSizes(childConfig)) {

                Rect additionalCrop = computeCropRect(candidate, desiredResolution);

                Size cropSize = SizeUtils.sizeOf(additionalCrop);

                if (isLarger(cropSize, desiredResolution)) {
                    continue;
                }

                bestPair = Pair.create(candidate, cropSize);
                break;
            }
            // With no fitting candidate the pair stays (desired, desired), so the desired size
            // itself is chosen.
            chosenResolution = (Size) bestPair.first;
            outputSize = (Size) bestPair.second;

        } else {
            Size desiredResolution = SizeUtils.sizeOf(desiredClipRect);
            List supportedSizes = getSupportedSizes(childConfig);

            chosenResolution = desiredResolution;
            boolean found = false;
            for (Size candidate : (List<Size>) supportedSizes) {

                // The desired ratio is snapped to STANDARD or WIDE when it matches one, otherwise
                // its exact ratio is used; it does not depend on the candidate.
                Rational desiredRatio = AspectRatios.STANDARD;
                if (!AspectRatios.matches(desiredRatio, desiredResolution)) {
                    desiredRatio = AspectRatios.WIDE;
                }
                if (!AspectRatios.matches(desiredRatio, desiredResolution)) {
                    desiredRatio = aspectRatioOf(desiredResolution);
                }

                // A candidate must pass isAspectRatioMismatch and fit inside the desired size; the
                // first such size in getSupportedSizes order wins.
                if (isAspectRatioMismatch(desiredRatio, candidate)) {
                    continue;
                }

                if (isLarger(candidate, desiredResolution)) {
                    continue;
                }

                chosenResolution = candidate;
                found = true;
                break;
            }
            if (!found) {
                // No candidate of a fitting aspect ratio; take the first one that is not larger
                for (Size candidate : (List<Size>) supportedSizes) {
                    if (!isLarger(candidate, desiredResolution)) {
                        chosenResolution = candidate;
                        break;
                    }
                }
            }
            // If nothing fits, chosenResolution is still the desired size. The clip rect becomes a
            // crop of a desired-size frame at the origin, not of the caller's rect position.
            // Example: desired 1600x1200 and chosen 1280x720 give a height of 1600 / 1.78 = 900
            // and an offset of 150, so (0, 150, 1600, 1050).
            desiredClipRect = computeCropRect(desiredResolution, chosenResolution);
            outputSize = chosenResolution;
        }

        CropSelection result = new CropSelection(desiredClipRect, outputSize, chosenResolution);

        if (isRotated) {
            return new CropSelection(
                    new Rect(desiredClipRect.top, desiredClipRect.left, desiredClipRect.bottom, desiredClipRect.right),
                    new Size(outputSize.getHeight(), outputSize.getWidth()),
                    chosenResolution);
        }

        return result;
    }

    /**
     * Returns a child's sizes thinned per aspect ratio in provider order, and caches the list in
     * childCache so later calls return the same list object.
     */
    public final List getSupportedSizes(ConfigProvider childConfig) {
        if (this.childConfigs.contains(childConfig)) {
            if (this.childCache.containsKey(childConfig)) {
                List cachedSizes = (List) this.childCache.get(childConfig);
                Objects.requireNonNull(cachedSizes);
                return cachedSizes;
            } else {
                List unsortedSizes = this.sizeProvider.getSizes(childConfig);
                HashMap<Rational, Size> ratioToSizeMap = new HashMap<>();
                ArrayList sortedSizes = new ArrayList();

                for (Size size : (List<Size>) unsortedSizes) {
                    Rational matchedKey = null;
                    // A size joins the first existing key that AspectRatios.matches; if none
                    // matches, its exact ratio becomes a new key.
                    for (Rational ratio : ratioToSizeMap.keySet()) {
                        if (AspectRatios.matches(ratio, size)) {
                            matchedKey = ratio;
                            break;
                        }
                    }

                    // Within a key a size is kept only if it fits inside that key's last kept size
                    // and differs from it, so each group shrinks step by step. Example: provider
                    // order 4000x3000, 4000x3000, 3200x2400, 3600x2700 in one group keeps
                    // 4000x3000 and 3200x2400. The repeat is equal, and 3600x2700 is larger than
                    // 3200x2400.
                    boolean shouldAddSize;
                    if (matchedKey != null) {
                        Size registeredSize = ratioToSizeMap.get(matchedKey);
                        Objects.requireNonNull(registeredSize);
                        if (isLarger(size, registeredSize)) {
                            shouldAddSize = false;
                        } else if (size.getWidth() == registeredSize.getWidth()
                                && size.getHeight() == registeredSize.getHeight()) {
                            shouldAddSize = false;
                        } else {
                            shouldAddSize = true;
                        }
                    } else {
                        shouldAddSize = true;
                        matchedKey = aspectRatioOf(size);
                    }

                    if (shouldAddSize) {
                        sortedSizes.add(size);
                        ratioToSizeMap.put(matchedKey, size);
                    }
                }

                this.childCache.put(childConfig, sortedSizes);
                return sortedSizes;
            }
        } else {
            // A config outside childConfigs gets a checkValid call and a null result;
            // filterByAspectRatio only passes members.
            Logger4.checkValid(childConfig, "Invalid child config: ");
            return null;
        }
    }

    /**
     * Returns false when ratio is the sensor's ratio or the sample matches it. Otherwise the
     * sample is snapped to STANDARD, WIDE or its exact ratio, and a mismatch is reported when the
     * sensor and the sample lie on the same side of ratio. Example with sensor 1.33 and ratio
     * 1.78: a sample snapped to 1.5 is also below, so mismatch; one at 2.0 is above, so no
     * mismatch.
     */
    public final boolean isAspectRatioMismatch(Rational ratio, Size sampleSize) {
        Rational sensorAspectRatio = this.sensorAspectRatio;
        if (this.sensorAspectRatio.equals(ratio) || AspectRatios.matches(ratio, sampleSize)) {
            return false;
        }

        float sensorValue = sensorAspectRatio.floatValue();
        float ratioValue = ratio.floatValue();
        float desiredValue = AspectRatios.matches(AspectRatios.STANDARD, sampleSize)
                ? AspectRatios.STANDARD.floatValue()
                : (AspectRatios.matches(AspectRatios.WIDE, sampleSize)
                        ? AspectRatios.WIDE.floatValue()
                        : aspectRatioOf(sampleSize).floatValue());

        if (sensorValue == ratioValue || ratioValue == desiredValue) {
            return false;
        }

        boolean isSensorGreaterThanRatio = sensorValue > ratioValue;
        boolean isDesiredGreaterThanRatio = desiredValue > ratioValue;

        return isSensorGreaterThanRatio == isDesiredGreaterThanRatio;
    }

    /**
     * Groups inputSizes by ratio, with STANDARD and WIDE always present, and orders the ratios
     * with OrderingComparator around the exact sensor ratio. It then concatenates
     * filterByAspectRatio's output for the STANDARD and WIDE groups only, in that order. Sizes of
     * other ratios are grouped but not returned.
     */
    public final ArrayList getResolutions(List inputSizes, boolean overrideAspectRatioCheck) {
        HashMap ratioToResolution = new HashMap();
        ratioToResolution.put(AspectRatios.STANDARD, new ArrayList());
        ratioToResolution.put(AspectRatios.WIDE, new ArrayList());
        ArrayList uniqueRatios = new ArrayList();
        uniqueRatios.add(AspectRatios.STANDARD);
        uniqueRatios.add(AspectRatios.WIDE);

        List matchingSizes;
        for (Size candidateSize : (List<Size>) inputSizes) {
            // Sizes with zero or negative height are dropped before any ratio is formed.
            if (candidateSize.getHeight() <= 0) {
                continue;
            }

            matchingSizes = null;
            // A size goes to the first ratio in uniqueRatios that it matches, so STANDARD and WIDE
            // are tried before ratios added later.
            for (Rational rational : (ArrayList<Rational>) uniqueRatios) {
                if (AspectRatios.matches(rational, candidateSize)) {
                    matchingSizes = (List) ratioToResolution.get(rational);
                    break;
                }
            }

            if (matchingSizes == null) {
                matchingSizes = new ArrayList();
                Rational newAspectRatio = aspectRatioOf(candidateSize);
                uniqueRatios.add(newAspectRatio);
                ratioToResolution.put(newAspectRatio, matchingSizes);
            }

            matchingSizes.add(candidateSize);
        }

        ArrayList supportedAspectRatios = new ArrayList(ratioToResolution.keySet());
        OrderingComparator sortComparator = new OrderingComparator(
                aspectRatioOf(this.sensorSize), (byte) 0);
        Collections.sort(supportedAspectRatios, sortComparator);

        ArrayList compatibleResolutions = new ArrayList();
        for (Rational situation : (ArrayList<Rational>) supportedAspectRatios) {
            if (situation.equals(AspectRatios.WIDE) || situation.equals(AspectRatios.STANDARD)) {
                matchingSizes = (List) ratioToResolution.get(situation);
                Objects.requireNonNull(matchingSizes);
                compatibleResolutions.addAll(filterByAspectRatio(situation, matchingSizes, overrideAspectRatioCheck));
            }
        }

        return compatibleResolutions;
    }

    /**
     * Starts from the resolutions that match ratio, sorted by SizeComparator(true), and narrows
     * them against every child config's supported sizes. The result keeps that order and leaves
     * out any resolution still in retainedResolutions after all children.
     */
    public final ArrayList filterByAspectRatio(Rational ratio, List resolutions, boolean overrideAspectRatioCheck) {
        ArrayList matchingResolutions = new ArrayList();

        for (Size resolution : (List<Size>) resolutions) {
            if (AspectRatios.matches(ratio, resolution)) {
                matchingResolutions.add(resolution);
            }
        }

        Collections.sort(matchingResolutions, new SizeComparator(true));
        HashSet retainedResolutions = new HashSet(matchingResolutions);
        HashSet childConfigs = this.childConfigs;

        for (ConfigProvider childConfig : (HashSet<ConfigProvider>) childConfigs) {
            List supportedSizes = getSupportedSizes(childConfig);

            // Unless overridden, a child's sizes are limited to those isAspectRatioMismatch
            // accepts for ratio.
            if (!overrideAspectRatioCheck) {
                ArrayList matchingSizes = new ArrayList();
                for (Size supportedSize : (List<Size>) supportedSizes) {
                    if (!isAspectRatioMismatch(ratio, supportedSize)) {
                        matchingSizes.add(supportedSize);
                    }
                }
                supportedSizes = matchingSizes;
            }

            // A child with no usable sizes makes the whole method return an empty list, whatever
            // the other children offer.
            boolean noSupportedSizes = false;
            if (supportedSizes.isEmpty()) {
                noSupportedSizes = true;
            } else if (supportedSizes.isEmpty() || matchingResolutions.isEmpty()) {
                matchingResolutions = new ArrayList();
            } else {
                // Keep the resolutions that at least one supported size fits into
                List prevMatchingResolution = matchingResolutions;
                matchingResolutions = new ArrayList();

                for (Size previousSize : (ArrayList<Size>) prevMatchingResolution) {
                    boolean fits = false;
                    Iterator<Size> iterator = supportedSizes.iterator();
                    while (!fits && iterator.hasNext()) {
                        fits = !isLarger(iterator.next(), previousSize);
                    }
                    if (fits) {
                        matchingResolutions.add(previousSize);
                    }
                }
            }

            if (noSupportedSizes) {
                return new ArrayList();
            }

            if (supportedSizes.isEmpty() || matchingResolutions.isEmpty()) {
                matchingResolutions = new ArrayList();
            } else {
                ArrayList candidates;
                if (matchingResolutions.isEmpty()) {
                    candidates = matchingResolutions;
                } else {
                    candidates = new ArrayList(new LinkedHashSet(matchingResolutions));
                }

                // Resolutions that no supported size exceeds, without the smallest one
                ArrayList mismatches = new ArrayList();
                // candidates keeps first occurrences in order. A candidate goes into mismatches
                // when no supported size is larger than it, that is, when every supported size
                // fits inside it.
                for (Size candidateSize : (ArrayList<Size>) candidates) {
                    boolean larger = false;
                    Iterator<Size> iterator = supportedSizes.iterator();
                    while (!larger && iterator.hasNext()) {
                        larger = isLarger(iterator.next(), candidateSize);
                    }
                    if (!larger) {
                        mismatches.add(candidateSize);
                    }
                }

                // The last entry in sort order is dropped, so it is not retained and stays
                // eligible for the result.
                if (!mismatches.isEmpty()) {
                    mismatches.remove(mismatches.size() - 1);
                }

                // retainedResolutions ends as the intersection over all children, starting from
                // every matching resolution; e.g. matching [A, B] with retained {A} returns [B].
                retainedResolutions.retainAll(mismatches);
                continue;
            }

            retainedResolutions.retainAll(new ArrayList());
        }

        ArrayList finalResolutions = new ArrayList();
        for (Size resolution : (ArrayList<Size>) matchingResolutions) {
            if (!retainedResolutions.contains(resolution)) {
                finalResolutions.add(resolution);
            }
        }

        return finalResolutions;
    }
}
