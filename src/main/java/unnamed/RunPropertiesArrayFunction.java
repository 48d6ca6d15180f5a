/*
 * Function over one paragraph run-properties element that either fetches the element at an index
 * or inserts a new one there, in one of fourteen property arrays chosen by selector. Get cases
 * return the existing element. Insert cases create an empty element at the index, shift later ones
 * up and return the new element.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTParaRPrOriginalImpl;

public final class RunPropertiesArrayFunction implements Function {
    public final byte selector;
    public final CTParaRPrOriginalImpl target;

    public RunPropertiesArrayFunction(CTParaRPrOriginalImpl target, byte selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object apply(Object i) {
        byte selector = this.selector;
        CTParaRPrOriginalImpl target = this.target;
        // A null argument throws NullPointerException. A get index must be below the array size,
        // while an insert index may equal it to append.
        int index = (Integer) i;
        // Selectors come in get and insert pairs, but the parity changes: gets are even up to 4,
        // odd from 7 to 15 and even again from 18. Selectors 6 and 17 are lone inserts with no
        // matching get.
        switch (selector) {
            case 0:
                return target.getHighlightArray(index);
            case 1:
                return target.insertNewHighlight(index);
            case 2:
                return target.getBdrArray(index);
            case 3:
                return target.insertNewBdr(index);
            case 4:
                return target.getRFontsArray(index);
            case 5:
                return target.insertNewRFonts(index);
            case 6:
                return target.insertNewOMath(index);
            case 7:
                return target.getLangArray(index);
            case 8:
                return target.insertNewLang(index);
            case 9:
                return target.getShadowArray(index);
            case 10:
                return target.insertNewShadow(index);
            case 11:
                return target.getEmArray(index);
            case 12:
                return target.insertNewEm(index);
            case 13:
                return target.getWArray(index);
            case 14:
                return target.insertNewW(index);
            case 15:
                return target.getEmbossArray(index);
            case 16:
                return target.insertNewEmboss(index);
            case 17:
                return target.insertNewSpecVanish(index);
            case 18:
                return target.getICsArray(index);
            case 19:
                return target.insertNewICs(index);
            case 20:
                return target.getShdArray(index);
            case 21:
                return target.insertNewShd(index);
            case 22:
                return target.getRStyleArray(index);
            case 23:
                return target.insertNewRStyle(index);
            case 24:
                return target.getDstrikeArray(index);
            case 25:
                return target.insertNewDstrike(index);
            case 26:
                return target.getEffectArray(index);
            case 27:
                return target.insertNewEffect(index);
            case 28:
                return target.getCsArray(index);
            // Every selector other than 0 to 28 inserts a new Cs element.
            default:
                return target.insertNewCs(index);
        }
    }
}
