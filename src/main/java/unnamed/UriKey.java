/*
 * Immutable key pairing a non-null Uri with an int index; two keys are equal only when both parts
 * match.
 */
package unnamed;

import android.net.Uri;

public final class UriKey {
    public final Uri uri;
    public final int index;

    public UriKey(Uri uri, int index) {
        if (uri == null) {
            Logger5.y("URI must not be null.");
            // throw null raises a NullPointerException after Logger5.y has been called with the
            // message.
            throw null;
        } else {
            this.uri = uri;
            this.index = index;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UriKey)) {
            return false;
        } else {
            UriKey that = (UriKey) other;
            return this.index == that.index && this.uri.equals(that.uri);
        }
    }

    @Override
    public final int hashCode() {
        int result = this.uri.hashCode();
        // Both parts feed the hash, so equal keys hash alike; for example, a Uri hash of 10 with
        // index 3 gives 10 ^ 3 = 9.
        result ^= this.index;
        return result;
    }

}
