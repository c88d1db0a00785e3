package usage;

/**
 * One row of the usage list: a package name and its foreground time in milliseconds.
 */
public class UsageRecord {
    public String packageName;
    public long totalTimeInForeground;

    public UsageRecord() {
    }
}
