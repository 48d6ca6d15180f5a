/*
 * Adapts four indexed array setters on a CTOMathArgImpl to a BiConsumer: the first argument is
 * unboxed as the index, and the second is cast to the element type picked by kind. Kind 0 sets
 * sSub, 1 customXmlMoveFromRangeStart, 2 oMath, and any other kind customXml. A non-Integer index
 * or a wrong element type throws ClassCastException, and a null index throws NullPointerException.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.officeDocument.x2006.math.CTOMath;
import org.openxmlformats.schemas.officeDocument.x2006.math.CTSSub;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathArgImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTCustomXmlRun;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTrackChange;

public final class ArrayElementSetter2 implements BiConsumer<Object, Object> {
	public final CTOMathArgImpl target;
	public final byte kind;

	public ArrayElementSetter2(CTOMathArgImpl target, byte kind) {
		this.target = target;
		this.kind = kind;
	}

	@Override
	public final void accept(Object value1, Object value2) {
		CTOMathArgImpl target = this.target;
		byte kind = this.kind;
		switch (kind) {
			case 0:
				target.setSSubArray((int) value1, (CTSSub) value2);
				return;
			case 1:
				target.setCustomXmlMoveFromRangeStartArray((int) value1, (CTTrackChange) value2);
				return;
			case 2:
				target.setOMathArray((int) value1, (CTOMath) value2);
				return;
			default:
				target.setCustomXmlArray((int) value1, (CTCustomXmlRun) value2);
				return;
		}
	}
}
