/*
 * BiConsumer that replaces the element at an Integer index in one of four child arrays of a XAdES
 * signed-data-object-properties element, chosen by mode. Modes 0 to 2 pick data object formats,
 * all-objects time stamps and individual-object time stamps; any other mode picks commitment type
 * indications.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.etsi.uri.x01903.v13.CommitmentTypeIndicationType;
import org.etsi.uri.x01903.v13.DataObjectFormatType;
import org.etsi.uri.x01903.v13.XAdESTimeStampType;
import org.etsi.uri.x01903.v13.impl.SignedDataObjectPropertiesTypeImpl;

public final class SignedDataObjectPropertySetter implements BiConsumer {
    public final byte mode;
    public final SignedDataObjectPropertiesTypeImpl properties;

    public SignedDataObjectPropertySetter(SignedDataObjectPropertiesTypeImpl properties, byte mode) {
        this.mode = mode;
        this.properties = properties;
    }

    @Override
    public final void accept(Object index, Object value) {
        SignedDataObjectPropertiesTypeImpl container = this.properties;
        int idx = (Integer)index;
        switch (this.mode) {
            // The value is cast to the type the chosen array holds, so a mismatched value throws
            // ClassCastException before anything is set; modes 1 and 2 both take an
            // XAdESTimeStampType.
            case 0 -> container.setDataObjectFormatArray(idx, (DataObjectFormatType)value);
            case 1 -> container.setAllDataObjectsTimeStampArray(idx, (XAdESTimeStampType)value);
            case 2 -> container.setIndividualDataObjectsTimeStampArray(idx, (XAdESTimeStampType)value);
            default -> container.setCommitmentTypeIndicationArray(idx, (CommitmentTypeIndicationType)value);
        }
    }
}
