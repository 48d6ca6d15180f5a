/*
 * Adapts a Function call to one indexed accessor on a CTDirContentRunImpl, so callers can pass the
 * accessor around without knowing which child kind it targets. The byte fixed at construction
 * picks the method, and the argument must be a boxed Integer index; a null index fails on
 * unboxing. Getter cases return the existing child at that index. The insertNew cases create a
 * child there and return it, so applying the same instance twice inserts twice.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTDirContentRunImpl;

/**
 * Gets or inserts the run child at the given index; callKey selects the accessor.
 */
public final class RunChildAccessor implements Function {
    /**
     * Getters and inserters are not paired by parity: case 0 is a getter with no matching
     * inserter, while 14 inserts the hyperlink that 5 reads.
     */
    public final byte callKey;
    public final CTDirContentRunImpl target;

    public RunChildAccessor(final CTDirContentRunImpl target, final byte callKey) {
        this.callKey = callKey;
        this.target = target;
    }

    @Override
    public final Object apply(final Object targetType) {
        switch (callKey) {
            case 0 -> { return target.getMoveFromRangeEndArray((Integer) targetType); }
            case 1 -> { return target.getPermEndArray((Integer) targetType); }
            // Adds a permission-range end at the index that case 1 reads.
            case 2 -> { return target.insertNewPermEnd((Integer) targetType); }
            case 3 -> { return target.getCustomXmlArray((Integer) targetType); }
            case 4 -> { return target.insertNewCustomXml((Integer) targetType); }
            case 5 -> { return target.getHyperlinkArray((Integer) targetType); }
            case 6 -> { return target.getMoveFromArray((Integer) targetType); }
            case 7 -> { return target.insertNewMoveFrom((Integer) targetType); }
            case 8 -> { return target.getBdoArray((Integer) targetType); }
            case 9 -> { return target.insertNewBdo((Integer) targetType); }
            case 10 -> { return target.getCustomXmlInsRangeEndArray((Integer) targetType); }
            case 11 -> { return target.insertNewCustomXmlInsRangeEnd((Integer) targetType); }
            case 12 -> { return target.getCustomXmlMoveFromRangeStartArray((Integer) targetType); }
            case 13 -> { return target.insertNewCustomXmlMoveFromRangeStart((Integer) targetType); }
            case 14 -> { return target.insertNewHyperlink((Integer) targetType); }
            case 15 -> { return target.getCommentRangeStartArray((Integer) targetType); }
            case 16 -> { return target.insertNewCommentRangeStart((Integer) targetType); }
            case 17 -> { return target.getDelArray((Integer) targetType); }
            case 18 -> { return target.insertNewDel((Integer) targetType); }
            case 19 -> { return target.getProofErrArray((Integer) targetType); }
            case 20 -> { return target.insertNewProofErr((Integer) targetType); }
            case 21 -> { return target.getCustomXmlDelRangeEndArray((Integer) targetType); }
            case 22 -> { return target.insertNewCustomXmlDelRangeEnd((Integer) targetType); }
            case 23 -> { return target.getBookmarkStartArray((Integer) targetType); }
            case 24 -> { return target.insertNewBookmarkStart((Integer) targetType); }
            case 25 -> { return target.getBookmarkEndArray((Integer) targetType); }
            case 26 -> { return target.insertNewBookmarkEnd((Integer) targetType); }
            case 27 -> { return target.getMoveToRangeEndArray((Integer) targetType); }
            // Case 28 reads a move-to range start; any value outside 0 to 28, including a negative
            // byte, inserts one instead.
            case 28 -> { return target.getMoveToRangeStartArray((Integer) targetType); }
            default -> { return target.insertNewMoveToRangeStart((Integer) targetType); }
        }
    }
}
