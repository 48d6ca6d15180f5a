package unnamed;

public abstract class DebugStrings {
    public static final byte[] EMPTY_BYTES = new byte[0];

    public static final String identityHashString(Object obj) {
        return Integer.toHexString(System.identityHashCode(obj));
    }

    public static final String toSafeString(Resumable resumable) {
        if (resumable instanceof ComposedString) {
            return ((ComposedString) resumable).toString();
        }
        Object description;
        try {
            description = resumable + "@" + identityHashString(resumable);
        } catch (Throwable error) {
            description = new Failure(error);
        }
        // Falls back to the class name when toString() failed
        if (NullSafeUtil.orNull(description) != null) {
            return resumable.getClass().getName() + '@' + identityHashString(resumable);
        }
        return (String) description;
    }
}
