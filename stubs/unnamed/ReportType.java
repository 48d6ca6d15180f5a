package unnamed;

/** Stand-in for the social SDK's switchable reporting features. */
public enum ReportType {
    CrashReport,
    ErrorReport
}
