/*
 * Exposes the repeated effect lists of a DrawingML blip through a Function keyed by an Integer
 * position. These are ClrRepl, BiLevel, Hsl, Grayscl, Lum, the Alpha effects, FillOverlay,
 * ClrChange, Tint and Duotone. The kind byte, set once in the constructor, picks both the effect
 * list and whether apply reads the element at that index or inserts a new one there. Each instance
 * therefore serves exactly one effect-and-operation pair.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTBlipImpl;

public final class BlipEffectFunction implements Function {
    // fields
    public final byte kind;

    public final CTBlipImpl impl;

    // constructors
    public BlipEffectFunction(CTBlipImpl impl, byte kind) {
        this.kind = kind;
        this.impl = impl;
    }

    // overridden methods
    @Override
    public final Object apply(Object obj) {
        // Kinds 0 to 28 each map to exactly one call. Kind 9 inserts into the ClrRepl list that
        // kind 0 reads, and kind 22 reads AlphaModFix. Any other kind value, negative included,
        // reads a Duotone element. An argument that is not an Integer throws ClassCastException at
        // the cast.
        switch (kind) {
            case 0:
                return impl.getClrReplArray((Integer) obj);
            case 1:
                return impl.getBiLevelArray((Integer) obj);
            case 2:
                return impl.insertNewBiLevel((Integer) obj);
            case 3:
                return impl.getHslArray((Integer) obj);
            case 4:
                return impl.insertNewHsl((Integer) obj);
            case 5:
                return impl.getGraysclArray((Integer) obj);
            case 6:
                return impl.insertNewGrayscl((Integer) obj);
            case 7:
                return impl.getLumArray((Integer) obj);
            case 8:
                return impl.insertNewLum((Integer) obj);
            case 9:
                return impl.insertNewClrRepl((Integer) obj);
            case 10:
                return impl.getAlphaBiLevelArray((Integer) obj);
            case 11:
                return impl.insertNewAlphaBiLevel((Integer) obj);
            case 12:
                return impl.getAlphaInvArray((Integer) obj);
            case 13:
                return impl.insertNewAlphaInv((Integer) obj);
            case 14:
                return impl.getAlphaFloorArray((Integer) obj);
            case 15:
                return impl.insertNewAlphaFloor((Integer) obj);
            case 16:
                return impl.getAlphaReplArray((Integer) obj);
            case 17:
                return impl.insertNewAlphaRepl((Integer) obj);
            case 18:
                return impl.getAlphaModArray((Integer) obj);
            case 19:
                return impl.insertNewAlphaMod((Integer) obj);
            case 20:
                return impl.getAlphaCeilingArray((Integer) obj);
            case 21:
                return impl.insertNewAlphaCeiling((Integer) obj);
            case 22:
                return impl.getAlphaModFixArray((Integer) obj);
            case 23:
                return impl.getFillOverlayArray((Integer) obj);
            case 24:
                return impl.insertNewFillOverlay((Integer) obj);
            case 25:
                return impl.getClrChangeArray((Integer) obj);
            case 26:
                return impl.insertNewClrChange((Integer) obj);
            case 27:
                return impl.getTintArray((Integer) obj);
            case 28:
                return impl.insertNewTint((Integer) obj);
            default:
                return impl.getDuotoneArray((Integer) obj);
        }
    }
}
