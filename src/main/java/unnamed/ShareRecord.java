package unnamed;

/** One row of the authenticator list: the decoded secret and the stored account it belongs to. */
public final class ShareRecord {
    public byte[] data;
    public ActivityEntity activity;
}
