package unnamed;

/** A class reference as the Kotlin side hands it over. */
public final class KClassHolder {
    public final Class javaClass;

    public KClassHolder(Class javaClass) {
        this.javaClass = javaClass;
    }
}
