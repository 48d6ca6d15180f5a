/*
 * A Supplier over one CTRelativeRect whose opcode selects an edge and a kind of read. Even opcodes
 * report whether T, L, B or R is set, and odd opcodes return that edge's xget value.
 */
package unnamed;

import java.util.function.Supplier;

import org.openxmlformats.schemas.drawingml.x2006.main.CTRelativeRect;

public final class RelativeRectSupplier implements Supplier {

    public final byte opcode;
    public final CTRelativeRect rect;

    public RelativeRectSupplier(CTRelativeRect rect, byte opcode) {
        this.opcode = opcode;
        this.rect = rect;
    }

    @Override
    public final Object get() {
        boolean isSetT;
        byte b = this.opcode;
        CTRelativeRect relativeRect = this.rect;
        // The opcodes pair up as 0/1 T, 2/3 L, 4/5 B and 6/7 R; any value of 7 or more reads
        // xgetR.
        switch (b) {
            case 0: isSetT = relativeRect.isSetT(); break;
            case 1: return relativeRect.xgetT();
            case 2: isSetT = relativeRect.isSetL(); break;
            case 3: return relativeRect.xgetL();
            case 4: isSetT = relativeRect.isSetB(); break;
            case 5: return relativeRect.xgetB();
            case 6: isSetT = relativeRect.isSetR(); break;
            default: return relativeRect.xgetR();
        }
        // Only the set-checks reach this point, and they come back boxed as Boolean.
        return Boolean.valueOf(isSetT);
    }
}
