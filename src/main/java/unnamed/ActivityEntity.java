package unnamed;

/**
 * A stored authenticator row of a team: the device it was added on, its order, and the code
 * settings (activityId the algorithm, activityName the digits, resultText the period).
 */
public final class ActivityEntity {
    public long id;
    public String teamId;
    public String model;
    public String brand;
    public String osVersion;
    public String appVersion;
    public String screenSize;
    public String macHash;
    public long timestamp;
    public int sequence;
    public String activityId;
    public int activityName;
    public int resultText;
}
