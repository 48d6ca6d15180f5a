/*
 * Function over a math-controls element: type 0 returns the existing entry at the given index, and
 * any other type inserts a new entry there and returns it; the input must be an Integer.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTMCSImpl;

public final class MathControlFunction implements Function {
    public final byte controlType;
    public final CTMCSImpl target;

    @Override
    public final Object apply(Object obj) {
        switch (this.controlType) {
            case 0: {
                return this.target.getMcArray((int)obj);
            }
            default: {
                return this.target.insertNewMc((int)obj);
            }
        }
    }

    public MathControlFunction(CTMCSImpl controller, byte type) {
        this.controlType = type;
        this.target = controller;
    }
}
