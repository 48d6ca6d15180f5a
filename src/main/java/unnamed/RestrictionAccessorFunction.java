/*
 * Turns an Integer index into one XMLBeans facet array access on a schema restriction element, so
 * each accessor can be passed around as a Function. The type byte picks the facet kind and whether
 * the element at the index is read or a new one is inserted there.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.xb.xsdschema.impl.RestrictionDocumentImpl;

public final class RestrictionAccessorFunction implements Function {
    public final byte type;
    public final RestrictionDocumentImpl.RestrictionImpl restriction;

    public RestrictionAccessorFunction(RestrictionDocumentImpl.RestrictionImpl restrictionImpl, byte b) {
        this.type = b;
        this.restriction = restrictionImpl;
    }

    @Override
    public final Object apply(Object obj) {
        byte type = this.type;
        RestrictionDocumentImpl.RestrictionImpl restrictionImpl = this.restriction;
        // A null argument throws NullPointerException during unboxing, and an index out of range
        // fails inside the XMLBeans call.
        int index = ((Integer) obj).intValue();
        // The pairing changes along the range. Types 1 to 8 read a facet at the odd value and
        // insert it at the next even value, covering pattern, totalDigits, length and
        // fractionDigits. WhiteSpace is split between 0 for reading and 9 for inserting. From 10
        // on, the even value reads and the odd value inserts, covering minInclusive, maxLength,
        // minExclusive, enumeration, maxExclusive and minLength.
        switch (type) {
            case 0: {
                return restrictionImpl.getWhiteSpaceArray(index);
            }
            case 1: {
                return restrictionImpl.getPatternArray(index);
            }
            case 2: {
                return restrictionImpl.insertNewPattern(index);
            }
            case 3: {
                return restrictionImpl.getTotalDigitsArray(index);
            }
            case 4: {
                return restrictionImpl.insertNewTotalDigits(index);
            }
            case 5: {
                return restrictionImpl.getLengthArray(index);
            }
            case 6: {
                return restrictionImpl.insertNewLength(index);
            }
            case 7: {
                return restrictionImpl.getFractionDigitsArray(index);
            }
            case 8: {
                return restrictionImpl.insertNewFractionDigits(index);
            }
            case 9: {
                return restrictionImpl.insertNewWhiteSpace(index);
            }
            case 10: {
                return restrictionImpl.getMinInclusiveArray(index);
            }
            case 11: {
                return restrictionImpl.insertNewMinInclusive(index);
            }
            case 12: {
                return restrictionImpl.getMaxLengthArray(index);
            }
            case 13: {
                return restrictionImpl.insertNewMaxLength(index);
            }
            case 14: {
                return restrictionImpl.getMinExclusiveArray(index);
            }
            case 15: {
                return restrictionImpl.insertNewMinExclusive(index);
            }
            case 16: {
                return restrictionImpl.getEnumerationArray(index);
            }
            case 17: {
                return restrictionImpl.insertNewEnumeration(index);
            }
            case 18: {
                return restrictionImpl.getMaxExclusiveArray(index);
            }
            case 19: {
                return restrictionImpl.insertNewMaxExclusive(index);
            }
            case 20: {
                return restrictionImpl.getMinLengthArray(index);
            }
            case 21: {
                return restrictionImpl.insertNewMinLength(index);
            }
            case 22: {
                return restrictionImpl.getMaxInclusiveArray(index);
            }
            // Type 22 reads maxInclusive. This default inserts maxInclusive for 23 and also for
            // any unlisted value, including negatives.
            default: {
                return restrictionImpl.insertNewMaxInclusive(index);
            }
        }
    }
}
