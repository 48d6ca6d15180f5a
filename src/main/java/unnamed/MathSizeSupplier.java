/*
 * Supplies, as a boxed Integer, the count of one kind of child element in a CTOMathImpl, the kind
 * byte choosing which size accessor runs. Each get call reads the count afresh, so it reflects the
 * element when called, not when the supplier was built.
 */
package unnamed;

import java.util.function.Supplier;

import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathImpl;

public final class MathSizeSupplier implements Supplier {
    public final byte kind;
    public final CTOMathImpl math;

    /**
     * kind is fixed at construction, so one supplier always reports the same element kind.
     */
    public MathSizeSupplier(CTOMathImpl cTOMathImpl, byte by) {
        this.kind = by;
        this.math = cTOMathImpl;
    }

    @Override
    public final Object get() {
        int sizeOfGroupChrArray;
        byte by = this.kind;
        CTOMathImpl cTOMathImpl = this.math;
        // Bytes 0 to 18 each select one accessor; any other value, negatives included, falls to
        // the default case.
        switch (by) {
            case 0:
                sizeOfGroupChrArray = cTOMathImpl.sizeOfCustomXmlInsRangeStartArray();
                break;
            case 1:
                sizeOfGroupChrArray = cTOMathImpl.sizeOfLimUppArray();
                break;
            case 2:
                sizeOfGroupChrArray = cTOMathImpl.sizeOfMoveFromArray();
                break;
            case 3:
                sizeOfGroupChrArray = cTOMathImpl.sizeOfSSupArray();
                break;
            case 4:
                sizeOfGroupChrArray = cTOMathImpl.sizeOfBorderBoxArray();
                break;
            case 5:
                sizeOfGroupChrArray = cTOMathImpl.sizeOfAccArray();
                break;
            case 6:
                sizeOfGroupChrArray = cTOMathImpl.sizeOfCustomXmlMoveFromRangeEndArray();
                break;
            case 7:
                sizeOfGroupChrArray = cTOMathImpl.sizeOfEqArrArray();
                break;
            case 8:
                sizeOfGroupChrArray = cTOMathImpl.sizeOfCustomXmlArray();
                break;
            case 9:
                sizeOfGroupChrArray = cTOMathImpl.sizeOfCustomXmlMoveToRangeStartArray();
                break;
            case 10:
                sizeOfGroupChrArray = cTOMathImpl.sizeOfDelArray();
                break;
            case 11:
                sizeOfGroupChrArray = cTOMathImpl.sizeOfCustomXmlDelRangeEndArray();
                break;
            case 12:
                sizeOfGroupChrArray = cTOMathImpl.sizeOfCustomXmlMoveToRangeEndArray();
                break;
            case 13:
                sizeOfGroupChrArray = cTOMathImpl.sizeOfGroupChrArray();
                break;
            case 14:
                sizeOfGroupChrArray = cTOMathImpl.sizeOfDArray();
                break;
            case 15:
                sizeOfGroupChrArray = cTOMathImpl.sizeOfSSubArray();
                break;
            case 16:
                sizeOfGroupChrArray = cTOMathImpl.sizeOfMoveToRangeEndArray();
                break;
            case 17:
                sizeOfGroupChrArray = cTOMathImpl.sizeOfFuncArray();
                break;
            case 18:
                sizeOfGroupChrArray = cTOMathImpl.sizeOfPermEndArray();
                break;
            default:
                // The default reads the custom XML delete-range-start count, so an unknown kind
                // still returns a count rather than failing.
                sizeOfGroupChrArray = cTOMathImpl.sizeOfCustomXmlDelRangeStartArray();
                break;
        }
        // The count is boxed because Supplier returns an Object.
        return Integer.valueOf(sizeOfGroupChrArray);
    }
}
