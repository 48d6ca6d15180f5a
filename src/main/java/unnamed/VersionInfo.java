/*
 * Version value whose comparison, equality and hash use only the fixed code 131605, so all
 * instances are equal. CURRENT is a shared instance, and toString always returns "2.2.21".
 */
package unnamed;

public final class VersionInfo implements Comparable {
    public static final VersionInfo CURRENT = new VersionInfo();
    public final int code = 131605;

    /**
     * A null argument throws NullPointerException, and a non-VersionInfo argument throws
     * ClassCastException.
     */
    public final int compareTo(Object obj) {
        obj.getClass();
        int i = code;
        return i - ((VersionInfo) obj).code;
    }

    public final boolean equals(Object obj) {
        boolean same = true;
        if (this == obj) {
            return true;
        }
        obj = obj instanceof VersionInfo ? (VersionInfo) obj : null;
        if (obj == null) {
            return false;
        }
        int i = code;
        int i2 = ((VersionInfo) obj).code;
        if (i != i2) {
            same = false;
        }

        return same;
    }

    public final int hashCode() {
        return code;
    }

    public final String toString() {
        return "2.2.21";
    }
}
