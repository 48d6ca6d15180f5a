package unnamed;

/** The field-number property of an encoded field, stored under FieldNumber.class in its property map. */
public final class FieldNumber {
    public final int tag;

    public FieldNumber(int tag) {
        this.tag = tag;
    }
}
