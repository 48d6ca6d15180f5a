/*
 * Acts as an index-based Function over the children of one CTHyperlinkImpl. Each instance is fixed
 * to one operation by its kind byte. apply takes an Integer position and, depending on kind,
 * either reads the existing child element of a given type at that position or inserts a new one
 * there and returns it. The XML object is held by reference, so inserts change the live hyperlink
 * element.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTHyperlinkImpl;

public final class HyperlinkChildAccessor implements Function {

    /**
     * Cases 0 to 28 are listed explicitly. Any other value, including a negative one, falls
     * through to the default branch and inserts a new OMath element.
     */
    public final byte kind;
    public final CTHyperlinkImpl hyperlink;

    public HyperlinkChildAccessor(CTHyperlinkImpl hyperlink, byte kind) {
        this.kind = kind;
        this.hyperlink = hyperlink;
    }

    @Override
    public final Object apply(Object t) {
        byte kind = this.kind;
        CTHyperlinkImpl hyperlink = this.hyperlink;
        // The argument must be a non-null Integer. A null unboxes with a NullPointerException, and
        // any other type fails the cast.
        int n = (Integer) t;
        // Most kinds come in pairs: a get...Array(n) read followed by an insertNew...(n) creation
        // for the same element type. For example, kind 3 returns the del child at n, and kind 4
        // inserts a new del child at n.
        switch (kind) {
            case  0 : return hyperlink.getCustomXmlMoveFromRangeStartArray(n);
            case  1 : return hyperlink.getMoveFromArray(n);
            case  2 : return hyperlink.insertNewMoveFrom(n);
            case  3 : return hyperlink.getDelArray(n);
            case  4 : return hyperlink.insertNewDel(n);
            case  5 : return hyperlink.getCustomXmlMoveToRangeEndArray(n);
            case  6 : return hyperlink.getMoveFromRangeStartArray(n);
            case  7 : return hyperlink.insertNewMoveFromRangeStart(n);
            case  8 : return hyperlink.getHyperlinkArray(n);
            case  9 : return hyperlink.insertNewHyperlink(n);
            case 10 : return hyperlink.getInsArray(n);
            case 11 : return hyperlink.insertNewIns(n);
            case 12 : return hyperlink.getCustomXmlMoveToRangeStartArray(n);
            case 13 : return hyperlink.insertNewCustomXmlMoveToRangeStart(n);
            case 14 : return hyperlink.insertNewCustomXmlMoveToRangeEnd(n);
            case 15 : return hyperlink.getPermEndArray(n);
            case 16 : return hyperlink.insertNewPermEnd(n);
            case 17 : return hyperlink.getMoveToRangeStartArray(n);
            case 18 : return hyperlink.insertNewMoveToRangeStart(n);
            case 19 : return hyperlink.getProofErrArray(n);
            case 20 : return hyperlink.insertNewProofErr(n);
            case 21 : return hyperlink.getSmartTagArray(n);
            case 22 : return hyperlink.insertNewSmartTag(n);
            case 23 : return hyperlink.getDirArray(n);
            case 24 : return hyperlink.insertNewDir(n);
            case 25 : return hyperlink.getSubDocArray(n);
            case 26 : return hyperlink.insertNewSubDoc(n);
            case 27 : return hyperlink.getCustomXmlDelRangeStartArray(n);
            case 28 : return hyperlink.getOMathArray(n);
            default: return hyperlink.insertNewOMath(n);
        }
    }
}
