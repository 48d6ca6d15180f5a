/*
 * Writes one indexed child value of a spreadsheet client-data element built with XMLBeans, acting
 * as a BiConsumer that takes the index and the value. The selector byte fixed at construction
 * picks both the property and the style of write. There are three styles. setXArray replaces the
 * element already at that index. insertX adds a new element at that index. xsetXArray stores an
 * already typed XMLBeans object rather than a plain Java value.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.math.BigInteger;
import java.util.function.BiConsumer;

import org.apache.xmlbeans.XmlInteger;
import org.apache.xmlbeans.XmlNonNegativeInteger;
import org.apache.xmlbeans.XmlString;
import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STTrueFalseBlank;

public final class ClientDataSetter3 implements BiConsumer {
    /**
     * Values 0 to 28 select a specific write; any other value, including negatives, inserts into
     * the disabled list.
     */
    public final byte kind;
    public final CTClientDataImpl target;

    public ClientDataSetter3(CTClientDataImpl target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object index, Object value) {
        // The index is unboxed before the switch, so a null index throws a NullPointerException
        // whatever the selector.
        int intValue = ((Integer) index).intValue();
        // Each case casts the value, so the caller must pass the type that case expects. That is
        // STTrueFalseBlank.Enum for the plain flag setters and inserts, STTrueFalseBlank for their
        // xset forms, and XmlInteger, XmlString or XmlNonNegativeInteger for the other xset forms.
        // Accel2 and val take a BigInteger, and the picture formula takes a String.
        switch (this.kind) {
            case 0:
                this.target.insertAutoScale(intValue, (STTrueFalseBlank.Enum) value);
                break;
            case 1:
                this.target.xsetCameraArray(intValue, (STTrueFalseBlank) value);
                break;
            case 2:
                this.target.setFirstButtonArray(intValue, (STTrueFalseBlank.Enum) value);
                break;
            case 3:
                // For example, accepting (2, value) with kind 3 inserts a new first-button entry
                // at position 2, while kind 2 overwrites the entry already there.
                this.target.insertFirstButton(intValue, (STTrueFalseBlank.Enum) value);
                break;
            case 4:
                this.target.xsetSecretEditArray(intValue, (STTrueFalseBlank) value);
                break;
            case 5:
                this.target.setHorizArray(intValue, (STTrueFalseBlank.Enum) value);
                break;
            case 6:
                this.target.insertHoriz(intValue, (STTrueFalseBlank.Enum) value);
                break;
            case 7:
                this.target.xsetSelArray(intValue, (XmlInteger) value);
                break;
            case 8:
                this.target.xsetSelTypeArray(intValue, (XmlString) value);
                break;
            case 9:
                this.target.xsetAccelArray(intValue, (XmlInteger) value);
                break;
            case 10:
                this.target.xsetColumnArray(intValue, (XmlInteger) value);
                break;
            case 11:
                this.target.setAccel2Array(intValue, (BigInteger) value);
                break;
            case 12:
                this.target.insertAccel2(intValue, (BigInteger) value);
                break;
            case 13:
                // Kinds 13 and 25 both write val, but 13 takes a BigInteger while 25 takes an
                // XmlInteger.
                this.target.setValArray(intValue, (BigInteger) value);
                break;
            case 14:
                this.target.insertVal(intValue, (BigInteger) value);
                break;
            case 15:
                this.target.xsetAccel2Array(intValue, (XmlInteger) value);
                break;
            case 16:
                this.target.setFmlaPictArray(intValue, (String) value);
                break;
            case 17:
                this.target.insertFmlaPict(intValue, (String) value);
                break;
            case 18:
                this.target.xsetSizeWithCellsArray(intValue, (STTrueFalseBlank) value);
                break;
            case 19:
                this.target.xsetScriptLanguageArray(intValue, (XmlNonNegativeInteger) value);
                break;
            case 20:
                this.target.setHelpArray(intValue, (STTrueFalseBlank.Enum) value);
                break;
            case 21:
                this.target.insertHelp(intValue, (STTrueFalseBlank.Enum) value);
                break;
            case 22:
                this.target.setDDEArray(intValue, (STTrueFalseBlank.Enum) value);
                break;
            case 23:
                this.target.insertDDE(intValue, (STTrueFalseBlank.Enum) value);
                break;
            case 24:
                this.target.xsetDismissArray(intValue, (STTrueFalseBlank) value);
                break;
            case 25:
                this.target.xsetValArray(intValue, (XmlInteger) value);
                break;
            case 26:
                this.target.setDefaultArray(intValue, (STTrueFalseBlank.Enum) value);
                break;
            case 27:
                this.target.xsetDropLinesArray(intValue, (XmlInteger) value);
                break;
            case 28:
                this.target.setDisabledArray(intValue, (STTrueFalseBlank.Enum) value);
                break;
            default:
                this.target.insertDisabled(intValue, (STTrueFalseBlank.Enum) value);
                break;
        }
    }
}
