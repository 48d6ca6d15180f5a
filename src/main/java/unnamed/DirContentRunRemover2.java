/*
 * Consumer that removes the child at an Integer index from a CTDirContentRunImpl. A byte code
 * picks the child kind: 0 is OMath, 1 is Ins, 2 is CustomXmlMoveFromRangeEnd, and any other value
 * is CommentRangeEnd.
 */
package unnamed;

import java.util.function.Consumer;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTDirContentRunImpl;

public final class DirContentRunRemover2 implements Consumer {
    public final byte action;
    public final CTDirContentRunImpl target;

    public DirContentRunRemover2(CTDirContentRunImpl cTDirContentRunImpl, byte b) {
        this.action = b;
        this.target = cTDirContentRunImpl;
    }

    @Override
    public final void accept(Object obj) {
        byte b = this.action;
        CTDirContentRunImpl cTDirContentRunImpl = this.target;
        // A null or non-Integer argument throws here, before anything is removed.
        int intValue = ((Integer) obj).intValue();
        switch (b) {
            case 0:
                cTDirContentRunImpl.removeOMath(intValue);
                return;
            case 1:
                cTDirContentRunImpl.removeIns(intValue);
                return;
            case 2:
                cTDirContentRunImpl.removeCustomXmlMoveFromRangeEnd(intValue);
                return;
            // Every code outside 0 to 2 ends up here.
            default:
                cTDirContentRunImpl.removeCommentRangeEnd(intValue);
                return;
        }
    }
}
