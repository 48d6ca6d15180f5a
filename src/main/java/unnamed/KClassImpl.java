/*
 * Wraps a Java Class. Two wrappers are equal exactly when their classes are equal, and hashCode
 * comes from the class, so both agree.
 */
package unnamed;

/**
 * Kotlin class reference for a Java class.
 */
public final class KClassImpl implements TypeAdapter {
    public final Class jClass;

    public KClassImpl(Class jClass) {
        this.jClass = jClass;
    }

    public String getSimpleName() {
        return jClass.getSimpleName();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof KClassImpl && jClass.equals(((KClassImpl) obj).jClass);
    }

    @Override
    public int hashCode() {
        return jClass.hashCode();
    }

    @Override
    public String toString() {
        // For String this gives "class java.lang.String".
        return "class " + jClass.getName();
    }
}
