/*
 * Adapts a spreadsheet comment list to a Function that takes an index: kind 0 returns the comment
 * at that index, and any other kind inserts a new comment there.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCommentListImpl;

public final class CommentListFunction implements Function {
    public final byte kind;
    public final CTCommentListImpl commentList;

    public CommentListFunction(CTCommentListImpl commentList, byte b) {
        this.kind = b;
        this.commentList = commentList;
    }

    @Override
    public final Object apply(Object obj) {
        // Unboxing needs an Integer: another type throws ClassCastException, and null throws
        // NullPointerException.
        int intValue = (Integer) obj;
        switch (this.kind) {
            case 0:
                return this.commentList.getCommentArray(intValue);
            default:
                return this.commentList.insertNewComment(intValue);
        }
    }
}
