/*
 * Removes one child of a spreadsheet color-scale element by its index, acting as a Consumer of
 * Integer: kind 0 removes a cfvo entry and any other kind removes a color entry.
 */
package unnamed;

import java.util.function.Consumer;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTColorScaleImpl;

public final class ColorScaleRemover implements Consumer {
	public final byte kind; 
	public final CTColorScaleImpl scale;

	@Override
	public final void accept(Object object) {
		byte kind = this.kind;
		CTColorScaleImpl scale = this.scale;
		switch (kind) {
			// The argument must be an Integer, or the cast throws ClassCastException before
			// anything is removed.
			case 0 : scale.removeCfvo(((Integer) object).intValue()); break;
			default : scale.removeColor(((Integer) object).intValue());
		}
	}

	public ColorScaleRemover(CTColorScaleImpl scale, byte kind) {
		this.kind = kind; 
		this.scale = scale;
	}
}
