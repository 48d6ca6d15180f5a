/*
 * A Supplier that reports the size of one child array of a CTTimeNodeListImpl, chosen by opcode,
 * as a boxed Integer.
 */
package unnamed;

import java.util.function.Supplier;

import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTTimeNodeListImpl;

public final class TimeNodeCountSupplier implements Supplier {

    public final byte opcode;
    public final CTTimeNodeListImpl impl;

    public TimeNodeCountSupplier(CTTimeNodeListImpl impl, byte opcode) {
        this.opcode = opcode;
        this.impl = impl;
    }

    @Override
    public final Object get() {
        int sizeOfSeqArray;
        byte b = this.opcode;
        CTTimeNodeListImpl nodeListImpl = this.impl;
        // Opcodes 0 to 11 select animMotion, animEffect, animScale, animRot, excl, animClr, par,
        // set, audio, video, anim and cmd in that order, and 12 or more selects seq. For example,
        // opcode 6 on a list holding three par nodes returns 3.
        switch (b) {
            case 0: sizeOfSeqArray = nodeListImpl.sizeOfAnimMotionArray(); break;
            case 1: sizeOfSeqArray = nodeListImpl.sizeOfAnimEffectArray(); break;
            case 2: sizeOfSeqArray = nodeListImpl.sizeOfAnimScaleArray(); break;
            case 3: sizeOfSeqArray = nodeListImpl.sizeOfAnimRotArray(); break;
            case 4: sizeOfSeqArray = nodeListImpl.sizeOfExclArray(); break;
            case 5: sizeOfSeqArray = nodeListImpl.sizeOfAnimClrArray(); break;
            case 6: sizeOfSeqArray = nodeListImpl.sizeOfParArray(); break;
            case 7: sizeOfSeqArray = nodeListImpl.sizeOfSetArray(); break;
            case 8: sizeOfSeqArray = nodeListImpl.sizeOfAudioArray(); break;
            case 9: sizeOfSeqArray = nodeListImpl.sizeOfVideoArray(); break;
            case 10: sizeOfSeqArray = nodeListImpl.sizeOfAnimArray(); break;
            case 11: sizeOfSeqArray = nodeListImpl.sizeOfCmdArray(); break;
            default: sizeOfSeqArray = nodeListImpl.sizeOfSeqArray();
        }
        // Integer.valueOf reuses cached boxes for small values, so repeated calls on a small list
        // do not allocate.
        return Integer.valueOf(sizeOfSeqArray);
    }
}
