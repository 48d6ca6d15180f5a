/*
 * Writes one element of a repeated child list on a CTClientDataImpl, taking the position and value
 * as a BiConsumer pair. The kind byte fixed at construction picks both the list and the operation:
 * a set or xset call replaces the element at the index, while an insert call adds a new element
 * there. Kinds 0 to 28 each map to one call, and any other kind byte falls through to the
 * AutoScale setter.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.math.BigInteger;
import java.util.function.BiConsumer;

import org.apache.xmlbeans.XmlInteger;
import org.apache.xmlbeans.XmlString;
import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STTrueFalseBlank;

/**
 * Raw BiConsumer, so accept receives plain Objects. The first must be an Integer and the second
 * must match the cast of the chosen branch, or a ClassCastException is thrown before target is
 * touched.
 */
public final class ClientDataSetter2 implements BiConsumer {
    public final CTClientDataImpl target;
    /**
     * Branch selector, read on each call, so the same instance always performs the same operation.
     */
    public final byte kind;

    public ClientDataSetter2(CTClientDataImpl target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object index, Object value) {
        byte kind = this.kind;
        CTClientDataImpl target = this.target;
        // Unboxing a null index throws NullPointerException.
        int intValue = (Integer) index;
        switch (kind) {
            case 0:
                // The xset calls take the XmlBeans typed object, such as an STTrueFalseBlank
                // instance. The set and insert calls take a plain STTrueFalseBlank.Enum constant,
                // String or BigInteger, so passing an Enum to kind 0 fails the cast.
                target.xsetRecalcAlwaysArray(intValue, (STTrueFalseBlank) value);
                break;
            case 1:
                target.setValidIdsArray(intValue, (STTrueFalseBlank.Enum) value);
                break;
            case 2:
                // Insert shifts the element already at the index, and those after it, one place
                // later. Calling kind 2 with index 0 on a list of two yields three elements, while
                // kind 1 with index 0 would replace the first instead.
                target.insertValidIds(intValue, (STTrueFalseBlank.Enum) value);
                break;
            case 3:
                target.xsetMapOCXArray(intValue, (STTrueFalseBlank) value);
                break;
            case 4:
                target.setSecretEditArray(intValue, (STTrueFalseBlank.Enum) value);
                break;
            case 5:
                target.insertSecretEdit(intValue, (STTrueFalseBlank.Enum) value);
                break;
            case 6:
                target.xsetFirstButtonArray(intValue, (STTrueFalseBlank) value);
                break;
            case 7:
                target.xsetDefaultSizeArray(intValue, (STTrueFalseBlank) value);
                break;
            case 8:
                target.setFmlaMacroArray(intValue, (String) value);
                break;
            case 9:
                target.xsetWidthMinArray(intValue, (XmlInteger) value);
                break;
            case 10:
                target.insertFmlaMacro(intValue, (String) value);
                break;
            case 11:
                target.setTextHAlignArray(intValue, (String) value);
                break;
            case 12:
                target.insertTextHAlign(intValue, (String) value);
                break;
            case 13:
                target.setJustLastXArray(intValue, (STTrueFalseBlank.Enum) value);
                break;
            case 14:
                target.insertJustLastX(intValue, (STTrueFalseBlank.Enum) value);
                break;
            case 15:
                target.xsetPageArray(intValue, (XmlInteger) value);
                break;
            case 16:
                target.setCameraArray(intValue, (STTrueFalseBlank.Enum) value);
                break;
            case 17:
                target.insertCamera(intValue, (STTrueFalseBlank.Enum) value);
                break;
            case 18:
                target.xsetRowArray(intValue, (XmlInteger) value);
                break;
            case 19:
                target.setColumnArray(intValue, (BigInteger) value);
                break;
            case 20:
                target.insertColumn(intValue, (BigInteger) value);
                break;
            case 21:
                target.xsetColHiddenArray(intValue, (STTrueFalseBlank) value);
                break;
            case 22:
                target.xsetLCTArray(intValue, (XmlString) value);
                break;
            case 23:
                target.setVTEditArray(intValue, (BigInteger) value);
                break;
            case 24:
                target.insertVTEdit(intValue, (BigInteger) value);
                break;
            case 25:
                target.setFmlaLinkArray(intValue, (String) value);
                break;
            case 26:
                target.insertFmlaLink(intValue, (String) value);
                break;
            case 27:
                target.xsetUIObjArray(intValue, (STTrueFalseBlank) value);
                break;
            case 28:
                target.xsetColoredArray(intValue, (STTrueFalseBlank) value);
                break;
            // Catches every byte outside 0 to 28, negative values included, so any unlisted kind
            // writes AutoScale rather than failing.
            default:
                target.setAutoScaleArray(intValue, (STTrueFalseBlank.Enum) value);
                break;
        }
    }
}
