package unnamed;

/**
 * Key of one configuration option: its id, the class of its value and an optional token that the
 * option stands for.
 */
public final class CaptureOption {
    public final String id;
    public final Class valueClass;
    public final Object token;

    public CaptureOption(String id, Class valueClass, Object token) {
        this.id = id;
        this.valueClass = valueClass;
        this.token = token;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof CaptureOption && id.equals(((CaptureOption) obj).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return "Option{id=" + id + ", valueClass=" + valueClass + ", token=" + token + "}";
    }
}
