/*
 * Supplies one property of an icon-set conditional format, chosen by kind and read anew on each
 * get, so later changes to the formatting show through.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.cf.IconMultiStateFormatting;

public final class IconFormattingSupplier implements Supplier {
	public final byte kind;
	public final IconMultiStateFormatting formatting;

	public IconFormattingSupplier(IconMultiStateFormatting formatting, byte kind) {
		this.kind = kind;
		this.formatting = formatting;
	}

	@Override
	public Object get() {
		switch (this.kind) {
			case 0:
				return this.formatting.getIconSet();

			case 1:
				return this.formatting.isIconOnly();

			case 2:
				return this.formatting.isReversed();

			// Any kind other than 0, 1 or 2 returns the thresholds.
			default:
				return this.formatting.getThresholds();

		}

	}
}
