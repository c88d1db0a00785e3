package usage;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the per-package usage stats that UsageStatsManager holds for the last day.
 */
public class UsageStatsHelper {

    /**
     * Returns the daily usage stats between one day ago and now; an empty list when the manager
     * returns none.
     */
    public static List<UsageStats> getUsageStats(Context context) {
        UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        long endTime = System.currentTimeMillis();
        long startTime = endTime - 24L * 60 * 60 * 1000;
        List<UsageStats> stats = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, startTime, endTime);
        if (stats == null) {
            return new ArrayList<>();
        }
        return stats;
    }
}
