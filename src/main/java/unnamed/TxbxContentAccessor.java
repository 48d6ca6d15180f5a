package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTxbxContentImpl;

/**
 * Exposes the indexed getters and insert methods of a text box content XML bean as one Function.
 * The type chosen at construction selects one of 30 operations, and the argument is the Integer
 * index. Getters return the element at that index; insertNew methods insert a new element there
 * and return it.
 */
public final class TxbxContentAccessor implements Function {
    public final byte type;
    public final CTTxbxContentImpl impl;

    public TxbxContentAccessor(final CTTxbxContentImpl txbxContent, final byte type) {
        this.type = type;
        impl = txbxContent;
    }

    @Override
    public final Object apply(final Object number) {
        switch (type) {
            // Unboxing the argument throws NullPointerException for null and ClassCastException
            // for a non-Integer.
            case 0: return impl.getBookmarkStartArray((int)(Integer)number);
            case 1: return impl.insertNewBookmarkStart((int)(Integer)number);
            case 2: return impl.getPArray((int)(Integer)number);
            case 3: return impl.insertNewP((int)(Integer)number);
            case 4: return impl.getMoveFromRangeEndArray((int)(Integer)number);
            case 5: return impl.insertNewMoveFromRangeEnd((int)(Integer)number);
            case 6: return impl.getCustomXmlMoveToRangeStartArray((int)(Integer)number);
            case 7: return impl.insertNewCustomXmlMoveToRangeStart((int)(Integer)number);
            case 8: return impl.getCustomXmlMoveToRangeEndArray((int)(Integer)number);
            case 9: return impl.insertNewCustomXmlMoveToRangeEnd((int)(Integer)number);
            case 10: return impl.getMoveFromRangeStartArray((int)(Integer)number);
            case 11: return impl.insertNewMoveFromRangeStart((int)(Integer)number);
            // Unlike its neighbours, CustomXmlDelRangeEnd has its getter at 12 and its insert at
            // 21.
            case 12: return impl.getCustomXmlDelRangeEndArray((int)(Integer)number);
            case 13: return impl.getCommentRangeEndArray((int)(Integer)number);
            case 14: return impl.insertNewCommentRangeEnd((int)(Integer)number);
            case 15: return impl.getCustomXmlInsRangeStartArray((int)(Integer)number);
            case 16: return impl.insertNewCustomXmlInsRangeStart((int)(Integer)number);
            case 17: return impl.getMoveToRangeEndArray((int)(Integer)number);
            case 18: return impl.insertNewMoveToRangeEnd((int)(Integer)number);
            case 19: return impl.getAltChunkArray((int)(Integer)number);
            case 20: return  impl.insertNewAltChunk((int)(Integer)number);
            case 21: return impl.insertNewCustomXmlDelRangeEnd((int)(Integer)number);
            case 22: return impl.getCustomXmlArray((int)(Integer)number);
            case 23: return impl.insertNewCustomXml((int)(Integer)number);
            case 24: return impl.getCustomXmlMoveFromRangeStartArray((int)(Integer)number);
            case 25: return impl.insertNewCustomXmlMoveFromRangeStart((int)(Integer)number);
            case 26: return impl.getCommentRangeStartArray((int)(Integer)number);
            case 27: return impl.insertNewCommentRangeStart((int)(Integer)number);
            case 28: return impl.getPermEndArray((int)(Integer)number);
        }

        // Every type outside 0..28, including negative bytes, falls through to insertNewPermEnd,
        // so an unknown type inserts a perm end.
        return impl.insertNewPermEnd((int)(Integer)number);
    }
}
