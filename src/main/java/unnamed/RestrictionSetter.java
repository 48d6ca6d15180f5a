/*
 * Writes one element of an indexed list on a RestrictionTypeImpl, as a BiConsumer taking an index
 * and a value. A kind byte fixed at construction picks the list: enumeration, range facets,
 * patterns, whitespace, digit and length limits, attribute groups or attributes. Each call casts
 * the value to that list's element type and calls the matching set...Array method.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.xb.xsdschema.Attribute;
import org.apache.xmlbeans.impl.xb.xsdschema.AttributeGroupRef;
import org.apache.xmlbeans.impl.xb.xsdschema.Facet;
import org.apache.xmlbeans.impl.xb.xsdschema.NoFixedFacet;
import org.apache.xmlbeans.impl.xb.xsdschema.NumFacet;
import org.apache.xmlbeans.impl.xb.xsdschema.PatternDocument;
import org.apache.xmlbeans.impl.xb.xsdschema.TotalDigitsDocument;
import org.apache.xmlbeans.impl.xb.xsdschema.WhiteSpaceDocument;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.RestrictionTypeImpl;

public final class RestrictionSetter implements BiConsumer {
    public final byte kind;
    public final RestrictionTypeImpl restriction;

    public RestrictionSetter(RestrictionTypeImpl restrictionTypeImpl, byte b) {
        this.kind = b;
        this.restriction = restrictionTypeImpl;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        byte b = this.kind;
        RestrictionTypeImpl restrictionTypeImpl = this.restriction;
        // The index must be a non-null Integer; anything else fails here with ClassCastException
        // or NullPointerException before any setter runs.
        int intValue = Integer.valueOf((int) obj).intValue();
        // For example, kind 6 with arguments 2 and a pattern element calls setPatternArray(2,
        // pattern). A value of the wrong type for the chosen list fails its cast.
        switch (b) {
            case 0:
                restrictionTypeImpl.setEnumerationArray(intValue, (NoFixedFacet) obj2);
                return;
            case 1:
                restrictionTypeImpl.setMinExclusiveArray(intValue, (Facet) obj2);
                return;
            case 2:
                restrictionTypeImpl.setWhiteSpaceArray(intValue, (WhiteSpaceDocument.WhiteSpace)obj2);
                return;
            case 3:
                restrictionTypeImpl.setMaxLengthArray(intValue, (NumFacet) obj2);
                return;
            case 4:
                restrictionTypeImpl.setAttributeGroupArray(intValue, (AttributeGroupRef) obj2);
                return;
            case 5:
                restrictionTypeImpl.setMaxInclusiveArray(intValue, (Facet) obj2);
                return;
            case 6:
                restrictionTypeImpl.setPatternArray(intValue, (PatternDocument.Pattern)obj2);
                return;
            case 7:
                restrictionTypeImpl.setLengthArray(intValue, (NumFacet) obj2);
                return;
            case 8:
                restrictionTypeImpl.setMinInclusiveArray(intValue, (Facet) obj2);
                return;
            case 9:
                restrictionTypeImpl.setFractionDigitsArray(intValue, (NumFacet) obj2);
                return;
            case 10:
                restrictionTypeImpl.setMinLengthArray(intValue, (NumFacet) obj2);
                return;
            case 11:
                restrictionTypeImpl.setMaxExclusiveArray(intValue, (Facet) obj2);
                return;
            case 12:
                restrictionTypeImpl.setTotalDigitsArray(intValue, (TotalDigitsDocument.TotalDigits)obj2);
                return;
            // Kinds below 0 or above 12 all set an attribute, so an unknown kind writes to the
            // attribute list instead of failing.
            default:
                restrictionTypeImpl.setAttributeArray(intValue, (Attribute) obj2);
        }
    }
}
