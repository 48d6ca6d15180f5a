/*
 * Supplier that reports how many children of one type a custom XML run holds, choosing the child
 * array by the kind byte fixed at construction.
 */
package unnamed;

import java.util.function.Supplier;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCustomXmlRunImpl;

public final class CustomXmlRunCounter implements Supplier {
    public final byte kind;
    public final CTCustomXmlRunImpl xmlRun;

    public CustomXmlRunCounter(CTCustomXmlRunImpl xmlRun, byte kind) {
        this.kind = kind;
        this.xmlRun = xmlRun;
    }

    @Override
    public final Object get() {
        int size;
        byte kind;
        kind = this.kind;
        CTCustomXmlRunImpl run = this.xmlRun;
        // Kind 0 counts subDoc, 1 oMathPara and 2 moveToRangeStart; any other value, such as 3,
        // counts moveFromRangeEnd. The int is boxed to Integer on return.
        switch (kind) {
            default:
                size = run.sizeOfMoveFromRangeEndArray();
                break;
            case 1:
                size = run.sizeOfOMathParaArray();
                break;
            case 2:
                size = run.sizeOfMoveToRangeStartArray();
                break;
            case 0:
                size = run.sizeOfSubDocArray();
        }

        return size;
    }
}
