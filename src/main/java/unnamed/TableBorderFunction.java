/*
 * Stateless Function whose kind byte picks one operation on the argument. Most kinds read, test or
 * add sides of XMLBeans table borders and cell margins, and a few are generic XML-value helpers.
 * Each call casts the argument to the type its kind expects, so a mismatched argument throws
 * ClassCastException.
 */
package unnamed;

import java.util.LinkedList;
import java.util.function.Function;

import org.apache.commons.compress.archivers.zip.ZipMethod;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlAnySimpleType;
import org.apache.xmlbeans.impl.values.TypeStoreUser;
import org.apache.xmlbeans.impl.values.XmlObjectBase;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTblBorders;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTblCellMar;

public final class TableBorderFunction implements Function {
	public final byte kind;

	public TableBorderFunction(byte kind) {
		this.kind = kind;
	}

	@Override
	public Object apply(Object arg0) {
		switch (this.kind) {
			case 0:
				// Kinds 0 to 3 and 5 to 14 take CTTblBorders, and kinds 4 and 15 to 19 take
				// CTTblCellMar. isSet results come back boxed.
				return ((CTTblBorders) arg0).isSetTop();

			case 1:
				return ((CTTblBorders) arg0).isSetRight();

			case 2:
				return ((CTTblBorders) arg0).getTop();

			case 3:
				return ((CTTblBorders) arg0).addNewTop();

			case 4:
				return ((CTTblCellMar) arg0).addNewBottom();

			case 5:
				return ((CTTblBorders) arg0).getRight();

			case 6:
				return ((CTTblBorders) arg0).addNewRight();

			case 7:
				return ((CTTblBorders) arg0).getBottom();

			case 8:
				return ((CTTblBorders) arg0).addNewBottom();

			case 9:
				return ((CTTblBorders) arg0).getInsideV();

			case 10:
				return ((CTTblBorders) arg0).addNewInsideV();

			case 11:
				return ((CTTblBorders) arg0).getInsideH();

			case 12:
				return ((CTTblBorders) arg0).addNewInsideH();

			case 13:
				return ((CTTblBorders) arg0).getLeft();

			case 14:
				return ((CTTblBorders) arg0).addNewLeft();

			case 15:
				return ((CTTblCellMar) arg0).isSetRight();

			case 16:
				return ((CTTblCellMar) arg0).getRight();

			case 17:
				return ((CTTblCellMar) arg0).addNewRight();

			case 18:
				return ((CTTblCellMar) arg0).getTop();

			case 19:
				return ((CTTblCellMar) arg0).addNewTop();

			case 20:
				// A SimpleValue yields its string value. Anything else goes through
				// String.valueOf, so null becomes the text null.
				return arg0 instanceof SimpleValue ? ((SimpleValue) arg0).getStringValue() : String.valueOf(arg0);

			case 21:
				return SimpleValue.class.cast(((XmlObjectBase) arg0));

			case 22:
				return ((XmlObjectBase) arg0).getEnumValue();

			case 23:
				return ((TypeStoreUser) arg0).get_store();

			case 24:
				// Ignores the argument and returns a new empty list on every call.
				return new LinkedList<>();

			default:
				// Any kind above 24, or any negative kind, reads the code of a ZipMethod.
				return ((ZipMethod) arg0).getCode();

		}

	}
}
