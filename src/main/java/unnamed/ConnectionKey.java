package unnamed;

/** Names one Play services API connection among those a ClientOwner keeps. */
public final class ConnectionKey {
    public final String apiName;

    public ConnectionKey(String apiName) {
        this.apiName = apiName;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ConnectionKey && apiName.equals(((ConnectionKey) other).apiName);
    }

    @Override
    public int hashCode() {
        return apiName.hashCode();
    }
}
