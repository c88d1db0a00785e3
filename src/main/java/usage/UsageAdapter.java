/*
 * Binds a list of UsageRecord to RecyclerView rows inflated from usage_item. Each bind resolves
 * the package's label through the PackageManager and formats the foreground milliseconds with
 * formatTime. The adapter keeps the list it is given and reads it at every count and bind, so
 * whoever changes that list must notify the adapter.
 */
package usage;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardatra.charginginfo.R;

import java.util.List;

/**
 * Shows one row per UsageRecord: the app's label and its foreground time.
 */
public class UsageAdapter extends RecyclerView.Adapter<UsageAdapter.ViewHolder> {
    public List<UsageRecord> usageRecords;
    public PackageManager packageManager;
    public Context context;

    public UsageAdapter(List<UsageRecord> usageRecords, PackageManager packageManager, Context context) {
        this.usageRecords = usageRecords;
        this.packageManager = packageManager;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.usage_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The label is looked up again on every bind, not cached, so scrolling repeats the
        // PackageManager query for each row shown.
        UsageRecord usageRecord = usageRecords.get(position);
        holder.appName.setText(getAppLabel(usageRecord.packageName));
        holder.usageTime.setText(formatTime(usageRecord.totalTimeInForeground));
    }

    @Override
    public int getItemCount() {
        return usageRecords.size();
    }

    /**
     * The label PackageManager gives the package, or the package name when it does not know it.
     */
    public String getAppLabel(String packageName) {
        try {
            return packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return packageName;
        }
    }

    /**
     * Whole minutes, dropping seconds: 3,900,000 ms gives "1 h 5 min", 720,000 ms gives "12 min".
     */
    public static String formatTime(long millis) {
        // Integer division truncates: 119,999 ms gives 1 min, and anything under 60,000 ms gives
        // "0 min".
        long minutes = millis / 60000;
        long hours = minutes / 60;
        // The hour form starts at 60 whole minutes, and minutes % 60 gives the rest, so 3,600,000
        // ms gives "1 h 0 min".
        if (hours > 0) {
            return hours + " h " + (minutes % 60) + " min";
        }
        return minutes + " min";
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView appName;
        public TextView usageTime;

        public ViewHolder(View itemView) {
            super(itemView);
            appName = itemView.findViewById(R.id.app_name);
            usageTime = itemView.findViewById(R.id.usage_time);
        }
    }
}
