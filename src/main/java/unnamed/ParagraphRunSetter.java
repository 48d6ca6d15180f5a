/*
 * BiConsumer that stores an element at an index in a DrawingML text paragraph, with the byte
 * picking the list. Code 0 sets regular text runs, code 1 text fields, and any other code line
 * breaks. The first argument must be an Integer and the second the matching element type, or a
 * ClassCastException is thrown.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.drawingml.x2006.main.CTRegularTextRun;
import org.openxmlformats.schemas.drawingml.x2006.main.CTTextField;
import org.openxmlformats.schemas.drawingml.x2006.main.CTTextLineBreak;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTTextParagraphImpl;

public final class ParagraphRunSetter implements BiConsumer {
    public final byte size;
    public final CTTextParagraphImpl paragraph;

    public ParagraphRunSetter(CTTextParagraphImpl cTTextParagraphImpl, byte by) {
        this.size = by;
        this.paragraph = cTTextParagraphImpl;
    }

    @Override
    public final void accept(Object object, Object object2) {
        byte by = this.size;
        CTTextParagraphImpl cTTextParagraphImpl = this.paragraph;
        // A null index throws NullPointerException when unboxed.
        int n = (Integer)object;
        switch (by) {
            default: {
                cTTextParagraphImpl.setBrArray(n, (CTTextLineBreak)object2);
                return;
            }
            case 1: {
                cTTextParagraphImpl.setFldArray(n, (CTTextField)object2);
                return;
            }
            // Code 0 drops out of the switch to the text-run setter below, which no other code
            // reaches.
            case 0: 
        }
        cTTextParagraphImpl.setRArray(n, (CTRegularTextRun)object2);
    }
}
