package unnamed;

/**
 * Which guard of the social SDK caught a failure.
 */
public enum CrashReportType {
    CrashShield,
    ThreadCheck
}
