/*
 * Writes one element into a custom-XML run in a Word document, acting as a BiConsumer of (Integer
 * index, element). The fixed kind chooses which of the run's child arrays is written, and the
 * index chooses the position within that array. Each call dispatches through a single switch to
 * the matching generated setter.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTBdoContentRun;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTBookmark;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTCustomXmlRun;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTDirContentRun;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTHyperlink;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMarkup;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMarkupRange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMoveBookmark;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPerm;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPermStart;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTProofErr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTR;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRunTrackChange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSdtRun;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSimpleField;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSmartTagRun;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTrackChange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCustomXmlRunImpl;

public final class CustomXmlRunSetter implements BiConsumer {
	/**
	 * Kinds 0 to 28 each select their own child array. Every other value, including negative
	 * values and values above 28, falls through to the ins array.
	 */
	public final byte kind; 
	public final CTCustomXmlRunImpl run; 

	@Override
	public final void accept(Object object, Object object2) {
		byte kind = this.kind;
		CTCustomXmlRunImpl run = this.run;
		// The first argument must be an Integer; the generated setXArray(i, value) replaces the
		// element already at position i rather than appending one.
		int i = ((Integer) object).intValue();
		switch (kind) {
			// Several kinds share an element type; for example, 0, 4, 10, 26 and 27 all take
			// CTMarkupRange. A wrong kind with a matching type therefore writes into another array
			// without error, while a mismatched type throws ClassCastException.
			case 0 : run.setCommentRangeEndArray(i, (CTMarkupRange) object2); break;
			case 1 : run.setPermEndArray(i, (CTPerm) object2); break;
			case 2 : run.setCustomXmlMoveToRangeEndArray(i, (CTMarkup) object2); break;
			case 3 : run.setRArray(i, (CTR) object2); break;
			case 4 : run.setBookmarkEndArray(i, (CTMarkupRange) object2); break;
			case 5 : run.setSdtArray(i, (CTSdtRun) object2); break;
			case 6 : run.setDelArray(i, (CTRunTrackChange) object2); break;
			case 7 : run.setCustomXmlMoveToRangeStartArray(i, (CTTrackChange) object2); break;
			case 8 : run.setCustomXmlArray(i, (CTCustomXmlRun) object2); break;
			case 9 : run.setFldSimpleArray(i, (CTSimpleField) object2); break;
			case 10 : run.setCommentRangeStartArray(i, (CTMarkupRange) object2); break;
			case 11 : run.setBdoArray(i, (CTBdoContentRun) object2); break;
			case 12 : run.setMoveFromArray(i, (CTRunTrackChange) object2); break;
			case 13 : run.setCustomXmlMoveFromRangeStartArray(i, (CTTrackChange) object2); break;
			case 14 : run.setMoveFromRangeStartArray(i, (CTMoveBookmark) object2); break;
			case 15 : run.setCustomXmlMoveFromRangeEndArray(i, (CTMarkup) object2); break;
			case 16 : run.setProofErrArray(i, (CTProofErr) object2); break;
			case 17 : run.setCustomXmlInsRangeStartArray(i, (CTTrackChange) object2); break;
			case 18 : run.setCustomXmlDelRangeEndArray(i, (CTMarkup) object2); break;
			case 19 : run.setCustomXmlDelRangeStartArray(i, (CTTrackChange) object2); break;
			case 20 : run.setCustomXmlInsRangeEndArray(i, (CTMarkup) object2); break;
			case 21 : run.setHyperlinkArray(i, (CTHyperlink) object2); break;
			case 22 : run.setPermStartArray(i, (CTPermStart) object2); break;
			case 23 : run.setSmartTagArray(i, (CTSmartTagRun) object2); break;
			case 24 : run.setDirArray(i, (CTDirContentRun) object2); break;
			case 25 : run.setMoveToArray(i, (CTRunTrackChange) object2); break;
			case 26 : run.setMoveToRangeEndArray(i, (CTMarkupRange) object2); break;
			case 27 : run.setMoveFromRangeEndArray(i, (CTMarkupRange) object2); break;
			case 28 : run.setBookmarkStartArray(i, (CTBookmark) object2); break;
			// For example, kind 29 with arguments (2, change) replaces the third entry of the ins
			// array.
			default : run.setInsArray(i, (CTRunTrackChange) object2);
		}
	}

	/**
	 * The parameters come in the order (run, kind), which is the reverse of the field
	 * declarations, so callers must pass the element first.
	 */
	public CustomXmlRunSetter(CTCustomXmlRunImpl run, byte kind) {
		this.kind = kind; 
		this.run = run;
	}
}
