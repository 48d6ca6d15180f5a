package unnamed;

import java.util.function.Supplier;

import org.apache.commons.beanutils.BasicDynaBean;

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
        switch (this.opcode) {
            case 0: return BasicDynaBean.b(this.name, this.value);
            case 1: return BasicDynaBean.d(this.name, this.value);
            case 2: return BasicDynaBean.e(this.name, this.value);
            default: return BasicDynaBean.c(this.name, this.value);
        }
    }
}
