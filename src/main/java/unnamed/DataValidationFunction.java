/*
 * Adapts a CTDataValidationsImpl to java.util.function.Function, keyed by an Integer index. The
 * kind byte picks the operation: 0 returns the existing data validation at that index, and any
 * other value inserts a new one there and returns it.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDataValidationsImpl;

public final class DataValidationFunction implements Function {

    public final byte kind;
    public final CTDataValidationsImpl validations;

    public DataValidationFunction(CTDataValidationsImpl validations, byte kind) {
        this.kind = kind;
        this.validations = validations;
    }

    @Override
    public final Object apply(Object requested) {
        // The argument must be an Integer, because any other type fails at the cast and null fails
        // when it is unboxed.
        switch (this.kind) {
            case 0:
                return validations.getDataValidationArray(((Integer) requested).intValue());
            default:
                return validations.insertNewDataValidation(((Integer) requested).intValue());
        }
    }
}
