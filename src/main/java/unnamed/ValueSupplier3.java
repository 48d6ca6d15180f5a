/*
 * Supplier that returns a value chosen by kind, each read from or built around the single target
 * object. Kinds 0 to 2 build log message strings from a throwable's message. Kinds 3 to 28 call a
 * getter, size or builder method on a spreadsheet record, formula token, XML bean or other library
 * object. Any other kind reads SaveRecalcRecord.getRecalc(). The target must be of the type the
 * chosen case casts to, or get throws ClassCastException; primitive results are boxed.
 */
package unnamed;

import com.microsoft.schemas.office.visio.x2012.main.impl.PagesTypeImpl;

import java.nio.charset.CodingErrorAction;
import java.util.function.Supplier;

import org.apache.commons.io.input.ReaderInputStream;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.hssf.eventusermodel.dummyrecord.MissingRowDummyRecord;
import org.apache.poi.hssf.record.NoteStructureSubRecord;
import org.apache.poi.hssf.record.ObjectProtectRecord;
import org.apache.poi.hssf.record.OldStringRecord;
import org.apache.poi.hssf.record.PaletteRecord;
import org.apache.poi.hssf.record.PasswordRecord;
import org.apache.poi.hssf.record.PasswordRev4Record;
import org.apache.poi.hssf.record.PrecisionRecord;
import org.apache.poi.hssf.record.PrintGridlinesRecord;
import org.apache.poi.hssf.record.PrintHeadersRecord;
import org.apache.poi.hssf.record.RefModeRecord;
import org.apache.poi.hssf.record.RightMarginRecord;
import org.apache.poi.hssf.record.SaveRecalcRecord;
import org.apache.poi.hssf.record.chart.NumberFormatIndexRecord;
import org.apache.poi.hssf.record.pivottable.PageItemRecord;
import org.apache.poi.ss.formula.ptg.MemAreaPtg;
import org.apache.poi.ss.formula.ptg.MemErrPtg;
import org.apache.poi.ss.formula.ptg.MemFuncPtg;
import org.apache.poi.ss.formula.ptg.NamePtg;
import org.apache.poi.ss.formula.ptg.NumberPtg;
import org.apache.poi.ss.formula.ptg.RefErrorPtg;
import org.apache.poi.util.IntMapper;
import org.etsi.uri.x01903.v13.impl.OCSPRefsTypeImpl;
import org.etsi.uri.x01903.v13.impl.OCSPValuesTypeImpl;

public final class ValueSupplier3 implements Supplier
{
  public final byte kind;
  public final Object target;
  
  public ValueSupplier3(Object target, byte kind)
  {
    this.kind = kind;
    this.target = target;
  }
  
  @Override
  public final Object get()
  {
    switch (kind) {
    // Listed first, but taken for every kind outside 0 to 28, negative bytes included.
    default: 
      return ((SaveRecalcRecord)target).getRecalc();
    case 0: 
      // StringUtils.trim returns null for a null message, which the concatenation renders as the
      // text null; case 2 uses its message untrimmed.
      return "[LOOKUP] An exception occurred while trying to find an instance of LogFactory: ["
          + StringUtils.trim(((Error)target).getMessage()) + "]. Trying alternative implementations...";
    case 1: 
      return "[LOOKUP] A security exception occurred while trying to create an instance of the custom factory class: ["
          + StringUtils.trim(((Exception)target).getMessage()) + "]. Trying alternative implementations...";
    case 2: 
      return "[CUSTOM LOG FACTORY] LinkageError caught trying to determine whether the compatibility was caused by a class loader conflict: "
          + ((LinkageError)target).getMessage();
    case 3: 
      return ((MemAreaPtg)target).getLenRefSubexpression();
    case 4: 
      return ((MemErrPtg)target).getLenRefSubexpression();
    case 5: 
      return ((MemFuncPtg)target).getLenRefSubexpression();
    case 6: 
      // Allocates an Object array of the same length as the Class array, filled with nulls; for
      // example, three classes give Object[3].
      return new Object[((Class[])target).length];
    case 7: 
      return ((MissingRowDummyRecord)target).getRowNumber();
    case 8: 
      return ((NamePtg)target).getIndex();
    case 9: 
      // Reads the named entry from the generic properties map and calls its supplier; the key must
      // be present, since a missing key yields null and the get call then throws
      // NullPointerException. Cases 16, 18, 20 and 25 follow the same pattern.
      return ((NoteStructureSubRecord)target).getGenericProperties().get("reserved").get();
    case 10: 
      return ((NumberFormatIndexRecord)target).getFormatIndex();
    case 11: 
      return ((NumberPtg)target).getValue();
    case 12: 
      // Cases 12, 13 and 17 return array counts, boxed as Integer.
      return ((OCSPRefsTypeImpl)target).sizeOfOCSPRefArray();
    case 13: 
      return ((OCSPValuesTypeImpl)target).sizeOfEncapsulatedOCSPValueArray();
    case 14: 
      return ((ObjectProtectRecord)target).getProtect();
    case 15: 
      return ((OldStringRecord)target).getString();
    case 16: 
      return ((PageItemRecord)target).getGenericProperties().get("fieldInfos").get();
    case 17: 
      return ((PagesTypeImpl)target).sizeOfPageArray();
    case 18: 
      return ((PaletteRecord)target).getGenericProperties().get("colors").get();
    case 19: 
      return ((PasswordRecord)target).getPassword();
    case 20: 
      return ((PasswordRev4Record)target).getGenericProperties().get("password").get();
    case 21: 
      return ((PrecisionRecord)target).getFullPrecision();
    case 22: 
      return ((PrintGridlinesRecord)target).getPrintGridlines();
    case 23: 
      return ((PrintHeadersRecord)target).getPrintHeaders();
    case 24: 
      // Builds an encoder for the builder's default charset that replaces malformed or unmappable
      // input instead of reporting an error.
      return ((ReaderInputStream.Builder)target).getCharsetDefault().newEncoder()
          .onMalformedInput(CodingErrorAction.REPLACE).onUnmappableCharacter(CodingErrorAction.REPLACE);
    case 25: 
      return ((RefErrorPtg)target).getGenericProperties().get("reserved").get();
    case 26: 
      return ((RefModeRecord)target).getMode();
    case 27: 
      return ((RightMarginRecord)target).getMargin();
    case 28: 
      return ((IntMapper)target).getElements();
    }
  }
}
