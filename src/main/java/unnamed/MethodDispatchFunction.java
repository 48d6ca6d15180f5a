/*
 * Single-argument Function whose kind byte picks one of twenty-nine branches. Kinds 12 to 28 run
 * DomImpl node operations, 10 and 11 read a Pair, 6 to 9 return fresh objects, 2 to 5 read opencsv
 * annotation profiles, and 1 and the default copy POI records. Most branches cast the argument to
 * the type their operation needs, so a mismatched argument throws ClassCastException.
 */
package unnamed;

import com.opencsv.bean.CsvBindAndJoinByPosition;
import com.opencsv.bean.CsvBindAndSplitByPosition;
import com.opencsv.bean.CsvBindByPosition;
import com.opencsv.bean.CsvCustomBindByPosition;

import java.util.ArrayList;
import java.util.function.Function;

import org.apache.commons.lang3.tuple.Pair;
import org.apache.poi.hssf.record.ColumnInfoRecord;
import org.apache.poi.hssf.record.common.ExtendedColor;
import org.apache.xmlbeans.impl.store.DomImpl;

public final class MethodDispatchFunction implements Function
{
	public final byte kind;
	
	public MethodDispatchFunction(final byte kind) {
		this.kind = kind;
	}
	
	@Override
	public final Object apply(final Object context) {
		switch (this.kind) {
			case 28: {
				return DomImpl.node_getLastChild((DomImpl.Dom)context);
			}
			case 27: {
				return DomImpl.attr_getOwnerElement((DomImpl.Dom)context);
			}
			case 26: {
				return DomImpl.getXmlCursor((DomImpl.Dom)context);
			}
			case 25: {
				// Int and boolean results such as this one are boxed to Integer or Boolean to fit
				// Function's Object return type.
				return DomImpl.childNodes_getLength((DomImpl.Dom)context);
			}
			case 24: {
				return DomImpl.node_getNextSibling((DomImpl.Dom)context);
			}
			case 23: {
				return DomImpl.impl_saajCallback_getSaajData((DomImpl.Dom)context);
			}
			case 22: {
				return DomImpl.node_hasAttributes((DomImpl.Dom)context);
			}
			case 21: {
				return DomImpl.document_getDoctype((DomImpl.Dom)context);
			}
			case 20: {
				return DomImpl.getXmlStreamReader((DomImpl.Dom)context);
			}
			case 19: {
				return DomImpl.node_getFirstChild((DomImpl.Dom)context);
			}
			case 18: {
				return DomImpl.node_getPreviousSibling((DomImpl.Dom)context);
			}
			case 17: {
				return DomImpl.node_getOwnerDocument((DomImpl.Dom)context);
			}
			case 16: {
				return DomImpl.document_createDocumentFragment((DomImpl.Dom)context);
			}
			case 15: {
				return DomImpl.node_getParentNode((DomImpl.Dom)context);
			}
			case 14: {
				return DomImpl.impl_saajCallback_ensureSoapTextNode((DomImpl.Dom)context);
			}
			case 13: {
				return DomImpl.document_getDocumentElement((DomImpl.Dom)context);
			}
			case 12: {
				return DomImpl.attributes_getLength((DomImpl.Dom)context);
			}
			case 11: {
				// The key is cast to String, so a Pair with a non-String key fails here, while
				// kind 10 returns the value without a cast.
				return (String)((Pair)context).getKey();
			}
			case 10: {
				return ((Pair)context).getValue();
			}
			case 9: {
				// The string is only checked by the cast and is otherwise unused; each call
				// returns a new object.
				final String s = (String)context;
				return new VolatileCounters();
			}
			case 8: {
				final String s = (String)context;
				return new ArrayList();
			}
			case 7: {
				final String s = (String)context;
				return new ArrayList();
			}
			case 6: {
				// Unlike kinds 7 to 9, this branch makes no cast, so any argument, null included,
				// gives a new list.
				return new ArrayList<>();
			}
			case 5: {
				return ((CsvBindByPosition)context).profiles();
			}
			case 4: {
				return ((CsvBindAndJoinByPosition)context).profiles();
			}
			case 3: {
				return ((CsvBindAndSplitByPosition)context).profiles();
			}
			case 2: {
				return ((CsvCustomBindByPosition)context).profiles();
			}
			case 1: {
				return ((ColumnInfoRecord)context).copy();
			}
			// Kind 0 and every kind outside 1 to 28 land here and must be given an ExtendedColor.
			default: {
				return ((ExtendedColor)context).copy();
			}
		}
	}
}
