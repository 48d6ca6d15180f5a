/*
 * Maps an integer index to one element of an Excel client-data XML element, so one Function can
 * serve wherever an index-to-element lookup is needed. The kind byte, fixed at construction, picks
 * both the repeated child list (Sel, FmlaLink, ListItem, Anchor and others) and the action. That
 * action is reading the element at that index as a plain value (get…Array), reading it as its XML
 * object (xget…Array), or inserting a new empty element there (insertNew…). Each apply call only
 * dispatches, and the element lists stay in the wrapped target.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.Function;

public final class ClientDataIndexFunction implements Function {
    /**
     * Codes 0 to 28 select a specific call; any other value, negatives included, falls to the
     * anchor read in default.
     */
    public final byte kind;
    public final CTClientDataImpl target;

    public ClientDataIndexFunction(CTClientDataImpl target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.util.function.Function
    public final Object apply(Object value) {
        byte kind = this.kind;
        CTClientDataImpl clientData = this.target;
        // The argument must be an Integer: another type fails the cast, and null fails unboxing
        // with a NullPointerException.
        int intValue = ((Integer) value).intValue();
        // Example: kind 4 with index 2 inserts a new FmlaLink element at position 2 and returns
        // it, while kind 3 with index 2 only reads the element already there.
        switch (kind) {
            case 0:
                return clientData.getSelArray(intValue);
            case 1:
                return clientData.xgetTextVAlignArray(intValue);
            case 2:
                return clientData.insertNewTextVAlign(intValue);
            case 3:
                return clientData.xgetFmlaLinkArray(intValue);
            case 4:
                return clientData.insertNewFmlaLink(intValue);
            case 5:
                return clientData.xgetDisabledArray(intValue);
            case 6:
                return clientData.xgetPrintObjectArray(intValue);
            case 7:
                return clientData.insertNewPrintObject(intValue);
            case 8:
                return clientData.getListItemArray(intValue);
            case 9:
                return clientData.xgetScriptTextArray(intValue);
            case 10:
                return clientData.insertNewScriptText(intValue);
            case 11:
                return clientData.insertNewDisabled(intValue);
            case 12:
                return clientData.xgetAutoLineArray(intValue);
            case 13:
                return clientData.insertNewAutoLine(intValue);
            case 14:
                return clientData.xgetNoThreeDArray(intValue);
            case 15:
                return clientData.insertNewNoThreeD(intValue);
            case 16:
                return clientData.xgetListItemArray(intValue);
            case 17:
                return clientData.insertNewListItem(intValue);
            case 18:
                return clientData.xgetMinArray(intValue);
            case 19:
                return clientData.insertNewMin(intValue);
            case 20:
                return clientData.xgetAutoPictArray(intValue);
            case 21:
                return clientData.insertNewAutoPict(intValue);
            case 22:
                return clientData.getLockTextArray(intValue);
            case 23:
                return clientData.xgetFmlaMacroArray(intValue);
            case 24:
                return clientData.insertNewFmlaMacro(intValue);
            case 25:
                return clientData.xgetMultiSelArray(intValue);
            case 26:
                return clientData.insertNewMultiSel(intValue);
            case 27:
                return clientData.getMapOCXArray(intValue);
            case 28:
                return clientData.getAccelArray(intValue);
            default:
                return clientData.xgetAnchorArray(intValue);
        }
    }
}
