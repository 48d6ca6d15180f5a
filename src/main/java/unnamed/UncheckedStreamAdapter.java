/*
 * Lets one object stand in for three commons-io functional interfaces over a single
 * UncheckedFilterInputStream, with the mode fixed at construction choosing which static helper
 * each call reaches.
 */
package unnamed;

import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOIntSupplier;
import org.apache.commons.io.function.IOTriFunction;
import org.apache.commons.io.input.UncheckedFilterInputStream;

/**
 * 按 mode 转发到 UncheckedFilterInputStream 的各个静态方法。
 */
public final class UncheckedStreamAdapter implements IOIntSupplier, IOFunction, IOTriFunction {
    public final UncheckedFilterInputStream stream;
    public final byte mode;

    public UncheckedStreamAdapter(UncheckedFilterInputStream stream, byte mode) {
        this.mode = mode;
        this.stream = stream;
    }

    @Override
    public int getAsInt() {
        // Mode 0 reaches A; every other mode reaches r.
        switch (mode) {
            case 0:
            {
                return UncheckedFilterInputStream.A(stream);
            }
            default:
            {
                return UncheckedFilterInputStream.r(stream);
            }
        }    }

    @Override
    public Object apply(Object value) {
        // Only mode 3 expects a Long; every other mode casts the argument to byte[], and a wrong
        // type fails with ClassCastException.
        switch (mode) {
            case 3:
            {
                return UncheckedFilterInputStream.a(stream, (Long) value);
            }
            default:
            {
                return UncheckedFilterInputStream.j(stream, (byte[]) value);
            }
        }    }

    @Override
    public Object apply(Object value1, Object value2, Object value3) {
        // The three-argument form ignores mode and always passes a byte array and two Integers.
        return UncheckedFilterInputStream.v(stream, (byte[]) value1, (Integer) value2, (Integer) value3);
    }
}
