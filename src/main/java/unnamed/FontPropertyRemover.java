/*
 * Wraps a CTFontImpl as a Consumer that deletes one font child element by position each time it is
 * called. The kind of element is chosen by an opcode fixed at construction: 0 to 13 each select
 * one removal, and every other value removes an extend element. The same instance can be reused
 * for many indexes.
 */
package unnamed;

import java.util.function.Consumer;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTFontImpl;

// Removes the font child element selected by the opcode at the given index.
public final class FontPropertyRemover implements Consumer {
    public final CTFontImpl font;
    public final byte opcode;

    public FontPropertyRemover(CTFontImpl font, byte opcode) {
        this.opcode = opcode;
        this.font = font;
    }

    @Override
    public final void accept(Object value) {
        byte opcode = this.opcode;
        CTFontImpl font = this.font;
        // The argument must be a non-null Integer; anything else fails here with a
        // ClassCastException or NullPointerException before any removal happens.
        int index = (Integer) value;
        switch (opcode) {
            case 0:
                font.removeI(index);
                break;
            case 1:
                font.removeSz(index);
                break;
            case 2:
                font.removeCondense(index);
                break;
            case 3:
                font.removeName(index);
                break;
            case 4:
                font.removeB(index);
                break;
            case 5:
                font.removeColor(index);
                break;
            case 6:
                font.removeU(index);
                break;
            case 7:
                font.removeScheme(index);
                break;
            case 8:
                font.removeFamily(index);
                break;
            case 9:
                font.removeStrike(index);
                break;
            case 10:
                font.removeVertAlign(index);
                break;
            case 11:
                font.removeCharset(index);
                break;
            case 12:
                font.removeOutline(index);
                break;
            case 13:
                font.removeShadow(index);
                break;
            // Opcode 14, and any value outside 0 to 13 such as -1, falls through to removing an
            // extend element.
            default:
                font.removeExtend(index);
        }

    }
}
