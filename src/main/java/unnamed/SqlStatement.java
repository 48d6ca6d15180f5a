package unnamed;

/**
 * A SQL query and its arguments, each kept by position (from 1) in the array of its binding type:
 * 1 long, 2 double, 3 string, 4 blob, 5 null.
 */
public final class SqlStatement {
    public String sql;
    public int[] bindingTypes;
    public long[] longBindings;
    public double[] doubleBindings;
    public String[] stringBindings;
    public byte[][] blobBindings;
}
