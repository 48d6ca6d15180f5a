/*
 * Wraps one child-element operation of a Word smart tag run element as a Function over an index,
 * with kind choosing the operation. Most kinds come in pairs: a getter that returns the existing
 * child at that index, and an insertNew call that creates a child at that index and returns it.
 * Kinds 2 and 7 only insert. Kind 20's getter matches the default branch's insert, and any kind
 * outside 0 to 28 inserts a del element.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSmartTagRunImpl;

public final class SmartTagRunFunction implements Function
{
    public final byte kind;
    public final CTSmartTagRunImpl target;

    public SmartTagRunFunction(final CTSmartTagRunImpl target, final byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(final Object n) {
        final byte b = this.kind;
        final CTSmartTagRunImpl target = this.target;
        // The argument must be an Integer: null fails with NullPointerException on unboxing, and
        // any other type fails with ClassCastException.
        final int intValue = (int)n;
        switch (b) {
            default: {
                // As is usual for XMLBeans, an insertNew call makes the new element the i-th of
                // its kind, and existing elements from that position on move up by one.
                return target.insertNewDel(intValue);
            }
            case 0: {
                // Getters return the existing element at index i; XMLBeans raises
                // IndexOutOfBoundsException when i is out of range.
                return target.getMoveFromRangeEndArray(intValue);
            }
            case 1: {
                return target.insertNewMoveFromRangeEnd(intValue);
            }
            case 2: {
                return target.insertNewProofErr(intValue);
            }
            case 3: {
                return target.getOMathParaArray(intValue);
            }
            case 4: {
                return target.insertNewOMathPara(intValue);
            }
            case 5: {
                return target.getDirArray(intValue);
            }
            case 6: {
                return target.insertNewDir(intValue);
            }
            case 7: {
                return target.insertNewMoveFrom(intValue);
            }
            case 8: {
                return target.getCustomXmlDelRangeEndArray(intValue);
            }
            case 9: {
                return target.insertNewCustomXmlDelRangeEnd(intValue);
            }
            case 10: {
                return target.getPermStartArray(intValue);
            }
            case 11: {
                return target.insertNewPermStart(intValue);
            }
            case 12: {
                return target.getBookmarkStartArray(intValue);
            }
            case 13: {
                return target.insertNewBookmarkStart(intValue);
            }
            case 14: {
                return target.getCustomXmlInsRangeEndArray(intValue);
            }
            case 15: {
                return target.insertNewCustomXmlInsRangeEnd(intValue);
            }
            case 16: {
                return target.getSubDocArray(intValue);
            }
            case 17: {
                return target.insertNewSubDoc(intValue);
            }
            case 18: {
                return target.getMoveToRangeEndArray(intValue);
            }
            case 19: {
                return target.insertNewMoveToRangeEnd(intValue);
            }
            case 20: {
                return target.getDelArray(intValue);
            }
            case 21: {
                return target.getOMathArray(intValue);
            }
            case 22: {
                return target.insertNewOMath(intValue);
            }
            case 23: {
                return target.getCustomXmlArray(intValue);
            }
            case 24: {
                return target.insertNewCustomXml(intValue);
            }
            case 25: {
                return target.getCustomXmlDelRangeStartArray(intValue);
            }
            case 26: {
                return target.insertNewCustomXmlDelRangeStart(intValue);
            }
            case 27: {
                return target.getPermEndArray(intValue);
            }
            case 28: {
                return target.insertNewPermEnd(intValue);
            }
        }
    }
}
