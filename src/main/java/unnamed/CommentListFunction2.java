/*
 * Maps an Integer index to a comment entry of a presentation comment list. Kind 0 returns the
 * existing entry at that index; any other kind inserts a new entry there and returns it.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTCommentListImpl;

public final class CommentListFunction2 implements Function {
    public final byte kind;
    public final CTCommentListImpl list;

    public CommentListFunction2(CTCommentListImpl list, byte kind) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public final Object apply(Object o) {
        int n = (Integer)o;
        switch (this.kind) {
            case 0: {
                return this.list.getCmArray(n);
            }
            default: {
                return this.list.insertNewCm(n);
            }
        }
    }
}
