/*
 * Handles a date chosen in a picker for one of MainActivity's two date fields, then recalculates
 * the other field from the shelf life. The mode set in the constructor picks the field. Modes 0
 * and 1 write the production date and derive the expiration date. Any other mode writes the
 * expiration date and derives the production date. Every path first clears the activity's pending
 * flag, records which field is active and writes the text through setTextSilently.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import cn.ixmetec.hxhapp.MainActivity;

import java.util.Locale;

public final class DatePickerListener2 implements DatePickerDialog.OnDateSetListener
{
	public final byte mode;
	public final MainActivity activity;
	
	public DatePickerListener2(final MainActivity activity, final byte mode) {
		this.mode = mode;
		
		// Every branch stores the same activity, so mode alone decides what onDateSet does later.
		switch (mode) {
			default: {
				final Locale locale = Locale.CHINA;
				this.activity = activity;
				return;
			}
			case 1: {
				final Locale locale = Locale.CHINA;
				this.activity = activity;
				return;
			}
			case 2: {
				final Locale locale = Locale.CHINA;
				this.activity = activity;
				return;
			}
			case 3: {
				final Locale locale = Locale.CHINA;
				this.activity = activity;
				return;
			}
		}
	}
	
	@Override
	public final void onDateSet(final DatePicker datePicker, final int n, final int n2, final int n3) {
		final byte mode = this.mode;
		final MainActivity activity2 = this.activity;
		switch (mode) {
			case 0: {
				activity2.pending = false;
				activity2.activeDateField = 1;
				datePicker.updateDate(n, n2, n3);
				// The month is passed as n2 + 1 because DatePicker counts months from 0; for
				// example, March arrives as 2.
				final String format = String.format(Locale.CHINA, "", n, n2 + 1, n3);
				activity2.setTextSilently(activity2.productionDateInput, format);
				final String string = activity2.shelfLifeInput.getText().toString();
				// The shelf-life text is passed on even when it is empty, unlike the
				// expiration-date branches, which skip the recalculation in that case.
				activity2.calculateExpirationDate(activity2.shelfLifeUnitGroup.getCheckedRadioButtonId(), string);
				return;
			}
			case 1: {
				activity2.pending = false;
				activity2.activeDateField = 1;
				datePicker.updateDate(n, n2, n3);
				final String format2 = String.format(Locale.CHINA, "", n, n2 + 1, n3);
				activity2.setTextSilently(activity2.productionDateInput, format2);
				final String string = activity2.shelfLifeInput.getText().toString();
				activity2.calculateExpirationDate(activity2.shelfLifeUnitGroup.getCheckedRadioButtonId(), string);
				return;
			}
			case 2: {
				activity2.pending = false;
				activity2.activeDateField = 2;
				datePicker.updateDate(n, n2, n3);
				final String format3 = String.format(Locale.CHINA, "", n, n2 + 1, n3);
				activity2.setTextSilently(activity2.expirationDateInput, format3);
				final String string = activity2.shelfLifeInput.getText().toString();
				final int checkedRadioButtonId = activity2.shelfLifeUnitGroup.getCheckedRadioButtonId();
				// With no shelf-life text, the production date field is left as it was.
				if (!string.isEmpty()) {
					activity2.calculateProductionDate(checkedRadioButtonId, string);
				}
				return;
			}
			default: {
				activity2.pending = false;
				activity2.activeDateField = 2;
				datePicker.updateDate(n, n2, n3);
				final String format4 = String.format(Locale.CHINA, "", n, n2 + 1, n3);
				activity2.setTextSilently(activity2.expirationDateInput, format4);
				final String string2 = activity2.shelfLifeInput.getText().toString();
				final int checkedRadioButtonId2 = activity2.shelfLifeUnitGroup.getCheckedRadioButtonId();
				if (!string2.isEmpty()) {
					activity2.calculateProductionDate(checkedRadioButtonId2, string2);
				}
				return;
			}
		}
	}
}
