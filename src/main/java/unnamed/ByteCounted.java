/*
 * Declares one method through which implementing types report an int size.
 */
package unnamed;

public interface ByteCounted {
    int getSerializedSize();
}
