/*
 * Turns an Integer index into one read or insert on a single CTRPrImpl run-properties object, with
 * the operation fixed by the opcode at construction. Most opcodes pair a get…Array(index) read
 * with an insertNew…(index) at the next opcode. Opcodes 6 and 17 only insert, and any opcode not
 * listed falls to insertNewImprint.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRPrImpl;

public final class RunPropertyAccessor implements Function {    
    public final byte opcode;
    public final CTRPrImpl runProperties;
    
    public RunPropertyAccessor(CTRPrImpl runProperties, byte opcode) {
    this.opcode = opcode;
    this.runProperties = runProperties;
    }

    @Override
    public final Object apply(Object arg) {
    // arg must be an Integer; a null fails on unboxing and any other type fails the cast.
    int index = (Integer)arg;
    CTRPrImpl run = this.runProperties;
    return switch (this.opcode) {
        case 0 -> run.getUArray(index);
        case 1 -> run.insertNewU(index);
        case 2 -> run.getBArray(index);
        case 3 -> run.insertNewB(index);
        case 4 -> run.getSmallCapsArray(index);
        case 5 -> run.insertNewSmallCaps(index);
        case 6 -> run.insertNewEffect(index);
        case 7 -> run.getSzArray(index);
        case 8 -> run.insertNewSz(index);
        case 9 -> run.getColorArray(index);
        case 10 -> run.insertNewColor(index);
        case 11 -> run.getCsArray(index);
        case 12 -> run.insertNewCs(index);
        case 13 -> run.getEastAsianLayoutArray(index);
        case 14 -> run.insertNewEastAsianLayout(index);
        case 15 -> run.getWebHiddenArray(index);
        case 16 -> run.insertNewWebHidden(index);
        case 17 -> run.insertNewFitText(index);
        case 18 -> run.getSnapToGridArray(index);
        case 19 -> run.insertNewSnapToGrid(index);
        case 20 -> run.getWArray(index);
        case 21 -> run.insertNewW(index);
        case 22 -> run.getOMathArray(index);
        case 23 -> run.insertNewOMath(index);
        case 24 -> run.getEmArray(index);
        case 25 -> run.insertNewEm(index);
        case 26 -> run.getNoProofArray(index);
        case 27 -> run.insertNewNoProof(index);
        case 28 -> run.getImprintArray(index);
        // Catches 29 and every other unlisted opcode, negative ones included.
        default -> run.insertNewImprint(index);
    };
    }
}
