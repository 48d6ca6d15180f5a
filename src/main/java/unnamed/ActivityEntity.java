package unnamed;

/**
 * A stored authenticator account of a team: model the account name, brand the issuer, macHash the
 * Base32 secret, activityId the algorithm, activityName the digits, resultText the period in
 * seconds, timestamp when it was added and sequence its place in the list.
 */
public final class ActivityEntity {
    public long id;
    public String teamId;
    public String model;
    public String brand;
    public String macHash;
    public long timestamp;
    public int sequence;
    public String activityId;
    public int activityName;
    public int resultText;
}
