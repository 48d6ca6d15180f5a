package unnamed;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.parse.ParseUser;

/**
 * Plays several small roles, as its callers use it: three values held together (a decoded GS1
 * text gives the GTIN, production date and best-before date), the helper that finds the signed-in
 * user's id, and the lifecycle states a screen caps its fragments at.
 */
public class Bound {

    public static final Lifecycle.State STARTED = Lifecycle.State.STARTED;
    public static final Lifecycle.State RESUMED = Lifecycle.State.RESUMED;
    public static final Lifecycle.State DESTROYED = Lifecycle.State.DESTROYED;

    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final byte kind;

    public Bound(Object primary, Object secondary, Object tertiary, byte kind) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.kind = kind;
    }

    /** The user-id helper for the given context. */
    public static Bound getInstance(Context context) {
        return new Bound(context.getApplicationContext(), null, null, (byte) 0);
    }

    /** The id of the Parse user signed in on this device, or null when there is none. */
    public String getUserId() {
        ParseUser user = ParseUser.getCurrentUser();
        return user == null ? null : user.getObjectId();
    }
}
