package unnamed;

/** A login through the social SDK: the permissions asked for and the app it is made for. */
public class LoginRequest {
    public static final FileStorage storage = new FileStorage("facebook");
    public String applicationId;
    public java.util.Set<String> permissions = new java.util.HashSet<>();
}
