/*
 * Turns an Integer index into one XMLBeans array access on a CTOMathImpl, so the index-based
 * accessors can be passed around as a Function. The type byte picks which element kind is read or
 * inserted.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathImpl;

public final class OMathAccessorFunction implements Function {
    public final byte type;
    public final CTOMathImpl math;

    public OMathAccessorFunction(CTOMathImpl cTOMathImpl, byte b) {
        this.type = b;
        this.math = cTOMathImpl;
    }

    @Override
    public final Object apply(Object obj) {
        byte type = this.type;
        CTOMathImpl cTOMathImpl = this.math;
        // A null argument throws NullPointerException during unboxing, and an index out of range
        // fails inside the XMLBeans call.
        int index = ((Integer) obj).intValue();
        // Type 0 inserts D, 1 inserts CustomXmlDelRangeStart, 2 and 3 read and insert SSub, 4 and
        // 5 read and insert MoveToRangeEnd, 6 and 7 read and insert Func, and 8 reads PermEnd. Any
        // other value, including negatives, inserts PermEnd.
        switch (type) {
            case 0: {
                return cTOMathImpl.insertNewD(index);
            }
            case 1: {
                return cTOMathImpl.insertNewCustomXmlDelRangeStart(index);
            }
            case 2: {
                return cTOMathImpl.getSSubArray(index);
            }
            case 3: {
                return cTOMathImpl.insertNewSSub(index);
            }
            case 4: {
                return cTOMathImpl.getMoveToRangeEndArray(index);
            }
            case 5: {
                return cTOMathImpl.insertNewMoveToRangeEnd(index);
            }
            case 6: {
                return cTOMathImpl.getFuncArray(index);
            }
            case 7: {
                return cTOMathImpl.insertNewFunc(index);
            }
            case 8: {
                return cTOMathImpl.getPermEndArray(index);
            }
            default: {
                return cTOMathImpl.insertNewPermEnd(index);
            }
        }
    }
}
