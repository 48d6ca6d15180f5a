/*
 * Removes a child from a DrawingML text paragraph at an index given as an Integer: a run for
 * opcode 0, a field for opcode 1, and a line break for any other opcode.
 */
package unnamed;

import java.util.function.Consumer;

import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTTextParagraphImpl;

public final class ParagraphRemover implements Consumer {
    public final byte opcode;
    public final CTTextParagraphImpl paragraph;

    public ParagraphRemover(CTTextParagraphImpl paragraph, byte opcode) {
        this.opcode = opcode;
        this.paragraph = paragraph;
    }

    @Override
    public final void accept(Object obj) {
        byte opcode = this.opcode;
        CTTextParagraphImpl paragraph = this.paragraph;
        // Unboxing a null argument throws NullPointerException before anything is removed.
        int intValue = (Integer) obj;
        switch (opcode) {
            case 0:
                paragraph.removeR(intValue);
                return;
            case 1:
                paragraph.removeFld(intValue);
                return;
            default:
                paragraph.removeBr(intValue);
                return;
        }
    }
}
