package unnamed;

/**
 * One line of the backup screen's history: what was done and when.
 */
public class BackupRecord {
    public String title;
    public String time;
}
