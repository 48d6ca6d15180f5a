/*
 * Maps an index to a child of a simple field element, with kind choosing the child type and
 * whether to read or insert. Kinds 0, 2, 4 and 6 return the existing custom XML move-to range end,
 * bookmark end, move-from or bookmark start at that index. Kinds 1, 3 and 5 and any kind above 6
 * insert a new one there.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSimpleFieldImpl;

public final class SimpleFieldRangeMapper implements Function
{
    public final byte kind;
    public final CTSimpleFieldImpl field;
    
    public SimpleFieldRangeMapper(final CTSimpleFieldImpl field, final byte kind) {
        this.kind = kind;
        this.field = field;
    }
    
    @Override
    public final Object apply(final Object o) {
        final byte kind = this.kind;
        final CTSimpleFieldImpl field = this.field;
        // Unboxing throws NullPointerException for null and ClassCastException for a non-Integer.
        final int index = (int)o;
        switch (kind) {
            case 0: {
                return field.getCustomXmlMoveToRangeEndArray(index);
            }
            case 1: {
                return field.insertNewCustomXmlMoveToRangeEnd(index);
            }
            case 2: {
                return field.getBookmarkEndArray(index);
            }
            case 3: {
                return field.insertNewBookmarkEnd(index);
            }
            case 4: {
                return field.getMoveFromArray(index);
            }
            case 5: {
                return field.insertNewMoveFrom(index);
            }
            case 6: {
                return field.getBookmarkStartArray(index);
            }
            default: {
                return field.insertNewBookmarkStart(index);
            }
        }
    }
}
