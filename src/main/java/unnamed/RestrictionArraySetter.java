/*
 * BiConsumer that sets one element of an XML Schema restriction's facet arrays. The first argument
 * is the index, the second is the facet, and kind chooses the array. Kinds 0 to 10 write pattern,
 * totalDigits, whiteSpace, length, fractionDigits, minInclusive, maxLength, minExclusive,
 * enumeration, maxExclusive and minLength, in that order. Any other kind writes maxInclusive.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.xb.xsdschema.Facet;
import org.apache.xmlbeans.impl.xb.xsdschema.NoFixedFacet;
import org.apache.xmlbeans.impl.xb.xsdschema.NumFacet;
import org.apache.xmlbeans.impl.xb.xsdschema.PatternDocument;
import org.apache.xmlbeans.impl.xb.xsdschema.TotalDigitsDocument;
import org.apache.xmlbeans.impl.xb.xsdschema.WhiteSpaceDocument;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.RestrictionDocumentImpl;

public final class RestrictionArraySetter implements BiConsumer
{
	public final RestrictionDocumentImpl.RestrictionImpl restriction;
	public final byte kind;
	
	public RestrictionArraySetter(final RestrictionDocumentImpl.RestrictionImpl restriction, final byte kind) {
		this.kind = kind;
		this.restriction = restriction;
	}
	
	@Override
	public final void accept(final Object o, final Object o2) {
		final byte kind = this.kind;
		final RestrictionDocumentImpl.RestrictionImpl restriction = this.restriction;
		// The index is unboxed before the switch, so every kind needs a non-null Integer as the
		// first argument; otherwise a NullPointerException or ClassCastException is thrown.
		final int intValue = (Integer)o;
		switch (kind) {
			case 0: {
				// The facet is cast to the type each setter takes; for example, kind 3 needs a
				// NumFacet while kind 5 needs a Facet.
				restriction.setPatternArray(intValue, (PatternDocument.Pattern)o2);
				return;
			}
			case 1: {
				restriction.setTotalDigitsArray(intValue, (TotalDigitsDocument.TotalDigits)o2);
				return;
			}
			case 2: {
				restriction.setWhiteSpaceArray(intValue, (WhiteSpaceDocument.WhiteSpace)o2);
				return;
			}
			case 3: {
				restriction.setLengthArray(intValue, (NumFacet)o2);
				return;
			}
			case 4: {
				restriction.setFractionDigitsArray(intValue, (NumFacet)o2);
				return;
			}
			case 5: {
				restriction.setMinInclusiveArray(intValue, (Facet)o2);
				return;
			}
			case 6: {
				restriction.setMaxLengthArray(intValue, (NumFacet)o2);
				return;
			}
			case 7: {
				restriction.setMinExclusiveArray(intValue, (Facet)o2);
				return;
			}
			case 8: {
				restriction.setEnumerationArray(intValue, (NoFixedFacet)o2);
				return;
			}
			case 9: {
				restriction.setMaxExclusiveArray(intValue, (Facet)o2);
				return;
			}
			case 10: {
				restriction.setMinLengthArray(intValue, (NumFacet)o2);
				return;
			}
			default: {
				restriction.setMaxInclusiveArray(intValue, (Facet)o2);
				return;
			}
		}
	}
}
