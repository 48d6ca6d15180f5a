/*
 * Defers reading the size of one repeated element list of an Excel VML client-data bean until get
 * is called, choosing the list by a byte code.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.Supplier;

public final class ClientDataSizeSupplier implements Supplier {
    /**
     * Selects the list: 0 Locked, 1 VScroll, 2 RecalcAlways, 3 ScriptLocation, 4 Cancel, 5 DDE;
     * any other value reads the Default list.
     */
    public final byte kind;
    public final CTClientDataImpl clientData;

    public ClientDataSizeSupplier(CTClientDataImpl clientData, byte kind) {
        this.kind = kind;
        this.clientData = clientData;
    }

    // Returns the size of the client data array selected by kind
    @Override
    public final Object get() {
        byte kind = this.kind;
        CTClientDataImpl clientData = this.clientData;

        int size;
        switch (kind) {
            case 0:
                size = clientData.sizeOfLockedArray();
                break;
            case 1:
                size = clientData.sizeOfVScrollArray();
                break;
            case 2:
                size = clientData.sizeOfRecalcAlwaysArray();
                break;
            case 3:
                size = clientData.sizeOfScriptLocationArray();
                break;
            case 4:
                size = clientData.sizeOfCancelArray();
                break;
            case 5:
                size = clientData.sizeOfDDEArray();
                break;
            default:
                size = clientData.sizeOfDefaultArray();
                break;
        }

        // The int is boxed to an Integer because the raw Supplier returns Object.
        return size;
    }
}
