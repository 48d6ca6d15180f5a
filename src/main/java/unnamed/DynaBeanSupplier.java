package unnamed;

import java.util.function.Supplier;

/**
 * BasicDynaBean's message for a mapped property that holds no value.
 */
public final class DynaBeanSupplier implements Supplier {

    public final byte opcode;
    public final String name;
    public final String value;

    public DynaBeanSupplier(byte opcode, String name, String value) {
        this.opcode = opcode;
        this.name = name;
        this.value = value;
    }

    @Override
    public final Object get() {
        // contains, get, remove and set (opcodes 0 to 3) all report a missing mapped value alike
        return "No mapped value for '" + this.name + "(" + this.value + ")'";
    }
}
