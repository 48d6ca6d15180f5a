package unnamed;

/**
 * The values a builder gathers, each left null until set, before an immutable value (five floats,
 * or a count with a kind and three flags) is made from them.
 */
public final class FloatsSource {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;

    public Object longValue;
    public Object kind;
    public Object firstFlag;
    public Object secondFlag;
    public Object thirdFlag;
}
