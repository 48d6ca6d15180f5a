/*
 * Holds one Class reference, fixed at construction.
 */
package unnamed;

public final class ClassHolder
{
    public final Class type;
    
    public ClassHolder(final Class type) {
        this.type = type;
    }
}
