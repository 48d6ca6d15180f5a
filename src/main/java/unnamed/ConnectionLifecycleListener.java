package unnamed;

/** Writes the short tag of an object (simple class name and identity hash) used in dumps. */
public final class ConnectionLifecycleListener {

    public static void appendObjectTag(StringBuilder sb, Object obj) {
        if (obj == null) {
            sb.append("null");
            return;
        }
        String name = obj.getClass().getSimpleName();
        if (name.isEmpty()) {
            name = obj.getClass().getName();
            int dot = name.lastIndexOf('.');
            if (dot > 0) {
                name = name.substring(dot + 1);
            }
        }
        sb.append(name);
        sb.append('{');
        sb.append(Integer.toHexString(System.identityHashCode(obj)));
    }
}
