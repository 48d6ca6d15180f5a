/*
 * Holds two shared instances, each built once at class load with a fixed kind code.
 */
package unnamed;

public abstract class SharedInstances {
    public static final DefaultHandler DEFAULT_FIRST = new DefaultHandler((byte) 2);
    public static final ComponentKey2 DEFAULT_SECOND = new ComponentKey2((byte) 6);
}
