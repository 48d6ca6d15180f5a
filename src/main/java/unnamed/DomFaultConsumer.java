package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.soap.SOAPFault;
import org.apache.xmlbeans.impl.store.DomImpl;

/**
 * For each Dom, sets the fixed fault's fault string to the text when mode is 0, and its fault
 * actor for any other mode.
 */
public final class DomFaultConsumer implements Consumer {
    public final byte mode;
    public final SOAPFault fault;
    public final String text;

    public DomFaultConsumer(SOAPFault sOAPFault, String str, byte b) {
        this.mode = b;
        this.fault = sOAPFault;
        this.text = str;
    }

    @Override
    public final void accept(Object obj) {
        switch (DomFaultConsumer.this.mode) {
            case 0:
                String str = DomFaultConsumer.this.text;
                DomImpl.Dom DOM = (DomImpl.Dom) obj;
                DomImpl.soapFault_setFaultString((DomImpl.Dom) DomFaultConsumer.this.fault, str);
                return;
            default:
                String str2 = DomFaultConsumer.this.text;
                DomImpl.Dom DOM2 = (DomImpl.Dom) obj;
                DomImpl.soapFault_setFaultActor((DomImpl.Dom) DomFaultConsumer.this.fault, str2);
                return;
        }
    }
}
