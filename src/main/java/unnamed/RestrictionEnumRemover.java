/*
 * Turns a RestrictionTypeImpl removal into a Consumer of an index: the mode fixed at construction
 * selects which child kind is deleted, and each accept call removes one element by its position
 * among children of that kind.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.xb.xsdschema.impl.RestrictionTypeImpl;

/**
 * 按 mode 从 RestrictionTypeImpl 中删除指定下标的约束子节点。
 */
public final class RestrictionEnumRemover implements Consumer {
    public final RestrictionTypeImpl target;
    public final byte mode;

    public RestrictionEnumRemover(RestrictionTypeImpl target, byte mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void accept(Object item) {
        // The index is unboxed before the switch, so a null argument throws NullPointerException
        // and a non-Integer throws ClassCastException before anything is removed.
        int value = (Integer) item;
        switch (mode) {
            case 0:
            {
                // Example: mode 0 with 0 removes the first enumeration facet; mode 5 with 2
                // removes the third pattern.
                target.removeEnumeration(value);
                break;
            }
            case 1:
            {
                target.removeMinExclusive(value);
                break;
            }
            case 2:
            {
                target.removeMaxLength(value);
                break;
            }
            case 3:
            {
                target.removeAttributeGroup(value);
                break;
            }
            case 4:
            {
                target.removeMaxInclusive(value);
                break;
            }
            case 5:
            {
                target.removePattern(value);
                break;
            }
            case 6:
            {
                target.removeWhiteSpace(value);
                break;
            }
            case 7:
            {
                target.removeLength(value);
                break;
            }
            case 8:
            {
                target.removeMinInclusive(value);
                break;
            }
            case 9:
            {
                target.removeFractionDigits(value);
                break;
            }
            case 10:
            {
                target.removeMinLength(value);
                break;
            }
            case 11:
            {
                target.removeMaxExclusive(value);
                break;
            }
            case 12:
            {
                target.removeTotalDigits(value);
                break;
            }
            // Modes 13 and above, and negative modes, remove the attribute at the index.
            default:
            {
                target.removeAttribute(value);
            }
        }    }
}
