package unnamed;

/** Stand-in for the social SDK's switch of automatic event logging, which stays off here. */
public final class ReportingGate {

    public static boolean isEnabled() {
        return false;
    }
}
