/*
 * Function over a section-properties element that maps an Integer index to the footer or header
 * reference at that position. Depending on kind, it either fetches an existing reference or
 * inserts a new one there.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSectPrImpl;

public final class SectPrReferenceFunction implements Function {
    public final byte kind;
    public final CTSectPrImpl sectPr;

    public SectPrReferenceFunction(CTSectPrImpl sectPr, byte kind) {
        this.kind = kind;
        this.sectPr = sectPr;
    }

    @Override
    public final Object apply(Object index) {
        CTSectPrImpl container = this.sectPr;
        // A non-Integer argument fails the cast and null fails unboxing; every kind outside 0 to 2
        // inserts a header reference.
        int idx = (Integer)index;
        return switch (this.kind) {
            case 0 -> container.getFooterReferenceArray(idx);
            case 1 -> container.insertNewFooterReference(idx);
            case 2 -> container.getHeaderReferenceArray(idx);
            default -> container.insertNewHeaderReference(idx);
        };
    }
}
