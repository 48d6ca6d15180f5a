/*
 * Writes one value at one index of a client data element, choosing the element and the operation
 * from a kind code fixed at construction. Each instance is bound to one target and one kind, so
 * every accept call performs the same operation and it can be passed wherever an index-value
 * consumer is expected. Most codes come in pairs: a set that replaces an existing array element,
 * then an insert that adds a new one at that index.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.math.BigInteger;
import java.util.function.BiConsumer;

import org.apache.xmlbeans.XmlString;
import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STTrueFalseBlank;

public final class ClientDataSetter implements BiConsumer {

  /**
   * Codes 0 through 28 each pick one element and operation; any other value, negative ones
   * included, falls to the default and sets a MoveWithCells element.
   */
  public final byte kind;
  public final CTClientDataImpl target;

  public ClientDataSetter(CTClientDataImpl target, byte kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void accept(Object index, Object value) {
    final byte kind = this.kind;
    final CTClientDataImpl target = this.target;
    final int i = (Integer)index;
    switch (kind) {
      case 0:
        target.setPrintObjectArray(i, (STTrueFalseBlank.Enum)value);
        break;
      case 1:
        target.insertPrintObject(i, (STTrueFalseBlank.Enum)value);
        break;
      case 2:
        target.insertAutoFill(i, (STTrueFalseBlank.Enum)value);
        break;
      case 3:
        target.setWidthMinArray(i, (BigInteger)value);
        break;
      case 4:
        target.insertWidthMin(i, (BigInteger)value);
        break;
      case 5:
        target.setLockedArray(i, (STTrueFalseBlank.Enum)value);
        break;
      case 6:
        target.insertLocked(i, (STTrueFalseBlank.Enum)value);
        break;
      case 7:
        // Codes 7 and 22 use the xset form, which takes an XmlString rather than a plain String.
        target.xsetScriptExtendedArray(i, (XmlString)value);
        break;
      case 8:
        target.setNoThreeD2Array(i, (STTrueFalseBlank.Enum)value);
        break;
      case 9:
        target.insertNoThreeD2(i, (STTrueFalseBlank.Enum)value);
        break;
      case 10:
        target.setVisibleArray(i, (STTrueFalseBlank.Enum)value);
        break;
      case 11:
        target.insertVisible(i, (STTrueFalseBlank.Enum)value);
        break;
      case 12:
        target.setScriptExtendedArray(i, (String)value);
        break;
      case 13:
        target.insertScriptExtended(i, (String)value);
        break;
      case 14:
        target.setMinArray(i, (BigInteger)value);
        break;
      case 15:
        target.insertMin(i, (BigInteger)value);
        break;
      case 16:
        target.setCFArray(i, (String)value);
        break;
      case 17:
        target.insertCF(i, (String)value);
        break;
      case 18:
        target.setMaxArray(i, (BigInteger)value);
        break;
      case 19:
        target.insertMax(i, (BigInteger)value);
        break;
      case 20:
        target.setColoredArray(i, (STTrueFalseBlank.Enum)value);
        break;
      case 21:
        target.insertColored(i, (STTrueFalseBlank.Enum)value);
        break;
      case 22:
        target.xsetFmlaGroupArray(i, (XmlString)value);
        break;
      case 23:
        target.setIncArray(i, (BigInteger)value);
        break;
      case 24:
        target.insertInc(i, (BigInteger)value);
        break;
      case 25:
        target.setMultiSelArray(i, (String)value);
        break;
      case 26:
        target.insertMultiSel(i, (String)value);
        break;
      case 27:
        target.setLCTArray(i, (String)value);
        break;
      case 28:
        target.insertLCT(i, (String)value);
        break;
      // Reached for every code outside 0 to 28, not only for 29.
      default:
        target.setMoveWithCellsArray(i, (STTrueFalseBlank.Enum)value);
    }

  }
}
