/*
 * A PrivilegedExceptionAction whose run picks its work by kind: kind 2 scans Unsafe's declared
 * static fields for one holding an Unsafe object and returns it, and any other kind throws
 * IllegalArgumentException.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

/** Actions run with privileges; kind 2 reads the Unsafe instance from its static field. */
public final class PrivilegedActions implements PrivilegedExceptionAction {
    public final byte kind;

    public PrivilegedActions(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object run() throws Exception {
        switch (kind) {
            case 2:
                // The field is found by type rather than by name, so whichever static field holds
                // the instance is taken; instance fields are skipped because field.get(null) can
                // only read a static field.
                for (Field field : Unsafe.class.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers())) {
                        continue;
                    }
                    field.setAccessible(true);
                    Object value = field.get(null);
                    if (Unsafe.class.isInstance(value)) {
                        return value;
                    }
                }
                throw new NoSuchFieldError("the Unsafe");
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
