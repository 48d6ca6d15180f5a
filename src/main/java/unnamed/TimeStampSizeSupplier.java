/*
 * Lazily reports how many child elements of one kind a generic time-stamp node holds. The kind is
 * a byte fixed at construction, and the count is boxed on each get call.
 */
package unnamed;

import java.util.function.Supplier;

import org.etsi.uri.x01903.v13.impl.GenericTimeStampTypeImpl;

public final class TimeStampSizeSupplier implements Supplier {

    public final byte kind;
    public final GenericTimeStampTypeImpl timeStamp;

    public TimeStampSizeSupplier(GenericTimeStampTypeImpl timeStamp, byte kind) {
        this.kind = kind;
        this.timeStamp = timeStamp;
    }

    @Override
    public final Object get() {
        byte b = this.kind;
        GenericTimeStampTypeImpl timeStamp = this.timeStamp;
        int sizeOfReferenceInfoArray;
        // 0 counts reference-info elements, 1 XML time stamps and 2 includes. Any other value
        // counts encapsulated time stamps.
        switch (b) {
            case 0:
                sizeOfReferenceInfoArray = timeStamp.sizeOfReferenceInfoArray();
                break;
            case 1:
                sizeOfReferenceInfoArray = timeStamp.sizeOfXMLTimeStampArray();
                break;
            case 2:
                sizeOfReferenceInfoArray = timeStamp.sizeOfIncludeArray();
                break;
            default:
                sizeOfReferenceInfoArray = timeStamp.sizeOfEncapsulatedTimeStampArray();
                break;
        }
        return Integer.valueOf(sizeOfReferenceInfoArray);
    }
}
