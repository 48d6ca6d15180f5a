package unnamed;

import java.util.Collections;
import java.util.Set;

/**
 * A client of a Play services API: whether it needs an account, how it asks the service for its
 * binder with the scopes it wants, and its disconnect.
 */
public abstract class BaseClient {
    public String disconnectReason;

    public boolean requiresAccount() {
        return false;
    }

    public Set getDefaultScopes() {
        return Collections.emptySet();
    }

    public abstract void requestService(BaseClient accountAccessor, Set scopes);

    public void disconnect(String reason) {
        this.disconnectReason = reason;
    }
}
