/*
 * BiConsumer that writes one element into an indexed array property of a fixed Word table. The
 * kind byte chooses one of twenty-seven properties: tracked insertions, deletions and moves, their
 * custom-XML and move range markers, bookmarks, comment ranges, permissions, proofing errors,
 * math, structured-document-tag rows and table rows. The first argument is the array index, and
 * the second is the element stored there.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.officeDocument.x2006.math.CTOMath;
import org.openxmlformats.schemas.officeDocument.x2006.math.CTOMathPara;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTBookmark;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMarkup;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMarkupRange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMoveBookmark;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPerm;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPermStart;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTProofErr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRow;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRunTrackChange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSdtRow;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTrackChange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTblImpl;

public final class TrackChangeArraySetter implements BiConsumer {
	public final byte kind;
	public final CTTblImpl target;

	public TrackChangeArraySetter(CTTblImpl target, byte kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public void accept(Object arg0, Object arg1) {
		switch (this.kind) {
			// Kinds 0, 1, 12 and 23 set custom-XML range starts from CTTrackChange, and kinds 7,
			// 8, 21 and 24 set the matching range ends from CTMarkup.
			case 0:
				this.target.setCustomXmlInsRangeStartArray(((int) arg0), ((CTTrackChange) arg1));
				break;
			case 1:
				this.target.setCustomXmlMoveToRangeStartArray(((int) arg0), ((CTTrackChange) arg1));
				break;
			case 2:
				this.target.setBookmarkEndArray(((int) arg0), ((CTMarkupRange) arg1));
				break;
			// Kinds 3, 9 and 15 and the default set deletions, move-to, insertions and move-from,
			// all taking CTRunTrackChange.
			case 3:
				this.target.setDelArray(((int) arg0), ((CTRunTrackChange) arg1));
				break;
			case 4:
				this.target.setProofErrArray(((int) arg0), ((CTProofErr) arg1));
				break;
			case 5:
				this.target.setCommentRangeEndArray(((int) arg0), ((CTMarkupRange) arg1));
				break;
			// Move range starts take CTMoveBookmark. Move range ends (17, 18) take CTMarkupRange,
			// as do bookmark ends and comment ranges (2, 5, 11).
			case 6:
				this.target.setMoveToRangeStartArray(((int) arg0), ((CTMoveBookmark) arg1));
				break;
			case 7:
				this.target.setCustomXmlInsRangeEndArray(((int) arg0), ((CTMarkup) arg1));
				break;
			case 8:
				this.target.setCustomXmlMoveToRangeEndArray(((int) arg0), ((CTMarkup) arg1));
				break;
			case 9:
				this.target.setMoveToArray(((int) arg0), ((CTRunTrackChange) arg1));
				break;
			case 10:
				this.target.setMoveFromRangeStartArray(((int) arg0), ((CTMoveBookmark) arg1));
				break;
			case 11:
				this.target.setCommentRangeStartArray(((int) arg0), ((CTMarkupRange) arg1));
				break;
			case 12:
				this.target.setCustomXmlMoveFromRangeStartArray(((int) arg0), ((CTTrackChange) arg1));
				break;
			case 13:
				this.target.setPermEndArray(((int) arg0), ((CTPerm) arg1));
				break;
			case 14:
				this.target.setPermStartArray(((int) arg0), ((CTPermStart) arg1));
				break;
			case 15:
				this.target.setInsArray(((int) arg0), ((CTRunTrackChange) arg1));
				break;
			case 16:
				this.target.setOMathArray(((int) arg0), ((CTOMath) arg1));
				break;
			case 17:
				this.target.setMoveToRangeEndArray(((int) arg0), ((CTMarkupRange) arg1));
				break;
			case 18:
				this.target.setMoveFromRangeEndArray(((int) arg0), ((CTMarkupRange) arg1));
				break;
			case 19:
				this.target.setSdtArray(((int) arg0), ((CTSdtRow) arg1));
				break;
			case 20:
				this.target.setOMathParaArray(((int) arg0), ((CTOMathPara) arg1));
				break;
			case 21:
				this.target.setCustomXmlMoveFromRangeEndArray(((int) arg0), ((CTMarkup) arg1));
				break;
			case 22:
				this.target.setTrArray(((int) arg0), ((CTRow) arg1));
				break;
			case 23:
				this.target.setCustomXmlDelRangeStartArray(((int) arg0), ((CTTrackChange) arg1));
				break;
			case 24:
				this.target.setCustomXmlDelRangeEndArray(((int) arg0), ((CTMarkup) arg1));
				break;
			case 25:
				this.target.setBookmarkStartArray(((int) arg0), ((CTBookmark) arg1));
				break;
			// Every kind outside 0 to 25, negative bytes included, lands here.
			default:
				this.target.setMoveFromArray(((int) arg0), ((CTRunTrackChange) arg1));
				break;
		}
	}
}
