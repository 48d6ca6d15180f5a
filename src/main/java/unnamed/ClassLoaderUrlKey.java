/*
 * Value pair of a class loader and a resource URL whose equality and hash both depend on the two
 * fields together.
 */
package unnamed;

import java.net.URL;
import java.util.Objects;

public final class ClassLoaderUrlKey {
    public final ClassLoader classLoader;
    public final URL url;

    public ClassLoaderUrlKey(final ClassLoader classLoader, final URL resource) {
        this.classLoader = classLoader;
        this.url = resource;
    }

    @Override
    public final boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof ClassLoaderUrlKey) {
            ClassLoaderUrlKey castKey;
            castKey = (ClassLoaderUrlKey) object;
            // classLoader must be non-null on this key, while url may be null on either side
            // through Objects.equals.
            if (this.classLoader.equals(castKey.classLoader) && Objects.equals(this.url, castKey.url)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hash;
        hash = this.classLoader.hashCode();
        // A null url adds 0, so such a key hashes exactly like its class loader.
        hash = hash + Objects.hashCode(this.url);
        return hash;
    }
}
