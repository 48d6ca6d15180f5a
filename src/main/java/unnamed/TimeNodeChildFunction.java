/*
 * Applies one of twenty-six index-based operations to a time node list, chosen by the selector
 * byte fixed at construction. Each operation either reads an existing child element at the given
 * index or inserts a new one there and returns it. A single class therefore serves many separate
 * index-taking operations.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTTimeNodeListImpl;

/**
 * Apply method for all child-related CTTimeNodeListImpl methods.
 *
 * Distinguishes the CTTimeNodeListImpl method by its numeric id.
 */
public final class TimeNodeChildFunction implements Function {
    /**
     * Values 0 to 24 pick named cases; any other value, including negatives, falls through to
     * insertNewSeq.
     */
    public final byte selector;
    public final CTTimeNodeListImpl impl;

    public TimeNodeChildFunction(CTTimeNodeListImpl impl, byte selector) {
        this.selector = selector;
        this.impl = impl;
    }

    @Override
    public final Object apply(Object o) {
        // Input must be a non-null Integer: null throws NullPointerException on unboxing, and
        // other types throw ClassCastException.
        int idx = (Integer) o;
        return switch (selector) {
            // Each "get" case returns an existing child at idx, and each "insertNew" case creates
            // a child at idx and returns it.
            case 0 -> impl.getAudioArray(idx);
            case 1 -> impl.getAnimMotionArray(idx);
            case 2 -> impl.insertNewAnimMotion(idx);
            case 3 -> impl.getAnimEffectArray(idx);
            case 4 -> impl.insertNewAnimEffect(idx);
            case 5 -> impl.getAnimScaleArray(idx);
            case 6 -> impl.insertNewAnimScale(idx);
            case 7 -> impl.getAnimRotArray(idx);
            case 8 -> impl.insertNewAnimRot(idx);
            case 9 -> impl.insertNewAudio(idx);
            case 10 -> impl.getExclArray(idx);
            case 11 -> impl.insertNewExcl(idx);
            case 12 -> impl.getAnimClrArray(idx);
            case 13 -> impl.insertNewAnimClr(idx);
            case 14 -> impl.getParArray(idx);
            case 15 -> impl.insertNewPar(idx);
            case 16 -> impl.getSetArray(idx);
            case 17 -> impl.insertNewSet(idx);
            case 18 -> impl.getVideoArray(idx);
            case 19 -> impl.insertNewVideo(idx);
            case 20 -> impl.getAnimArray(idx);
            case 21 -> impl.insertNewAnim(idx);
            case 22 -> impl.getSeqArray(idx);
            case 23 -> impl.getCmdArray(idx);
            case 24 -> impl.insertNewCmd(idx);
            default -> impl.insertNewSeq(idx);
        };
    }
}
