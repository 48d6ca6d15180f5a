/*
 * Adapts an AlternateContent element to a Function over an Integer index. Kind 0 reads the choice
 * at that index. Any other kind inserts a new choice at that index and returns it.
 */
package unnamed;

import com.microsoft.schemas.compatibility.impl.AlternateContentDocumentImpl;

import java.util.function.Function;

public final
class AlternateChoiceAccessor implements Function {
    public final byte kind;
    public final AlternateContentDocumentImpl.AlternateContentImpl impl;

    public AlternateChoiceAccessor(AlternateContentDocumentImpl.AlternateContentImpl c, byte b5) {
        this.kind = b5;
        this.impl = c;
    }

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 0:
                return impl.getChoiceArray(((Integer) obj).intValue());
            default:
                return impl.insertNewChoice(((Integer) obj).intValue());
        }
    }
}
