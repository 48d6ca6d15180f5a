/*
 * Supplies, on each get(), the current count of one kind of child element in a Word run-content
 * XML bean. The constructor byte chooses the kind: 0 for math objects, 1 for custom XML move-from
 * range ends, 2 for comment range ends, and any other value for insertions.
 */
package unnamed;

import java.util.function.Supplier;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTDirContentRunImpl;

public final class CountSupplier implements Supplier {
    public final byte id;
    public final CTDirContentRunImpl content;

    public CountSupplier(CTDirContentRunImpl cTDirContentRunImpl, byte b) {
        this.id = b;
        this.content = cTDirContentRunImpl;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        byte b = this.id;
        CTDirContentRunImpl cTDirContentRunImpl = this.content;
        // The count is read when get() runs, not at construction, so it reflects edits made to the
        // bean in between.
        switch (b) {
            case 0:
                return Integer.valueOf(cTDirContentRunImpl.sizeOfOMathArray());
            case 1:
                return Integer.valueOf(cTDirContentRunImpl.sizeOfCustomXmlMoveFromRangeEndArray());
            case 2:
                return Integer.valueOf(cTDirContentRunImpl.sizeOfCommentRangeEndArray());
            default:
                return Integer.valueOf(cTDirContentRunImpl.sizeOfInsArray());
        }
    }
}
