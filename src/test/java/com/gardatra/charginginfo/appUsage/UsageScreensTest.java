/*
 * Robolectric tests for two app-usage screens. The first fakes the build fields, storage and
 * memory, then reads the device-information activity's texts, including the sizes its formatter
 * rounds down. The second fills the usage tracker's list from fake usage stats and checks its ad
 * slot. rows() lays out the tracker's RecyclerView by hand, so that each adapter item becomes a
 * view it can read.
 */
package com.gardatra.charginginfo.appUsage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.gardatra.charginginfo.R;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder;
import org.robolectric.util.ReflectionHelpers;

/**
 * w360dp by h640dp at xhdpi (2 px per dp) gives 720x1280 pixels. That is the resolution expected
 * in screen_r_statu, and the size rows() lays the list out to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class UsageScreensTest {
    /**
     * The fake state goes onto this context's system services and package manager before each
     * activity is launched.
     */
    final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void deviceInformationShowsWhatItReads() {
        // All fake readings are set before setupActivity, because the texts are checked straight
        // after it returns.
        ShadowBuild.setManufacturer("Acme");
        ShadowBuild.setModel("A1");
        ShadowBuild.setVersionRelease("15");
        ReflectionHelpers.setStaticField(Build.class, "CPU_ABI", "x86_64");
        // 4096-byte blocks: 1220704 -> 5000003584 B, 256 -> 1048576 B
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1220704, 256, 256);
        // Both memory values sit on either side of the 1024 bound. 1024 is not above it and stays
        // "1024 B", while 1536 becomes 1 KB once its 512 remainder is dropped.
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        mi.totalMem = 1024;
        mi.availMem = 1536;
        shadowOf((ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(mi);
        // setupActivity runs the activity through create, start and resume, so the texts are
        // filled when it returns.
        deviceinformation d = Robolectric.setupActivity(deviceinformation.class);
        // Each id pairs with the string at the same index in want.
        int[] ids = {R.id.manufacture_statu, R.id.model_statut, R.id.android_v_statut, R.id.sdk_v_statu,
            R.id.screen_r_statu, R.id.total_es_statu, R.id.free_es_statu, R.id.total_ram_statu,
            R.id.free_ram_statu, R.id.kernel_statu, R.id.cpu_arch_statu, R.id.CPU_ABI_statu};
        // formatSize divides by 1024 only while above 1024 and drops the remainder.
        String[] want = {"Acme", "A1", "15", "35", "720x1280", "4 GB", "1024 KB", "1024 B", "1 KB",
            System.getProperty("os.version"), System.getProperty("os.arch"), "x86_64"};
        for (int k = 0; k < ids.length; k++) {
            assertEquals(want[k], ((TextView) d.findViewById(ids[k])).getText().toString());
        }
        // SizeFormatter is an inner class, so it needs the activity instance. In the next check,
        // 2^62 divided by 1024^4 is 2^22, which is 4194304.
        assertEquals("0 B", d.new SizeFormatter(d).formatSize(0));
        // Past TB the count grows instead of the unit.
        assertEquals("4194304 TB", d.new SizeFormatter(d).formatSize(1L << 62));
    }

    /**
     * Collects each laid-out row as app name to usage time. The count check fails if any adapter
     * item got no view, or if two rows share a name and collapse into one map entry.
     */
    Map<String, String> rows() {
        RecyclerView rv = Robolectric.setupActivity(usageTracker.class).recyclerView;
        // RecyclerView creates its child views only during layout, which the test runs itself.
        rv.measure(0, 0);
        rv.layout(0, 0, 720, 1280);
        Map<String, String> m = new HashMap<>();
        for (int k = 0; k < rv.getChildCount(); k++) {
            ViewGroup row = (ViewGroup) rv.getChildAt(k);
            m.put(((TextView) row.findViewById(R.id.app_name)).getText().toString(),
                    ((TextView) row.findViewById(R.id.usage_time)).getText().toString());
        }
        assertEquals(m.size(), rv.getAdapter().getItemCount());
        return m;
    }

    @Test
    public void usageListShowsOneRowPerApp() {
        // SDK_INT is written by reflection so the same run can see both the old and the new API
        // level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 21);
        assertEquals(new HashMap<>(), rows()); // no usage stats below API 22
        // At API 35 with no stats recorded the list is still empty.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        assertEquals(new HashMap<>(), rows());
        // The installed package has a label, so its row shows "Known App". "com.example.gone" is
        // not installed, and its row shows the bare package name.
        PackageInfo p = new PackageInfo();
        p.packageName = "com.example.known";
        p.applicationInfo = new ApplicationInfo();
        p.applicationInfo.packageName = p.packageName;
        p.applicationInfo.nonLocalizedLabel = "Known App";
        shadowOf(ctx.getPackageManager()).installPackage(p);
        long now = System.currentTimeMillis();
        UsageStatsManager usm = (UsageStatsManager) ctx.getSystemService(Context.USAGE_STATS_SERVICE);
        String[] pkgs = {p.packageName, "com.example.gone"};
        // 3_900_000 ms is 65 min, which shows as "1 h 5 min". 720_000 ms is 12 min, with no hour
        // part.
        long[] times = {3_900_000, 720_000};
        for (int k = 0; k < 2; k++) {
            // Both entries cover the last hour up to now in the daily interval.
            shadowOf(usm).addUsageStats(UsageStatsManager.INTERVAL_DAILY, UsageStatsBuilder.newBuilder()
                    .setPackageName(pkgs[k]).setFirstTimeStamp(now - 3_600_000).setLastTimeStamp(now)
                    .setTotalTimeInForeground(times[k]).build());
        }
        Map<String, String> want = new HashMap<>();
        want.put("Known App", "1 h 5 min");
        want.put("com.example.gone", "12 min");
        assertEquals(want, rows());
    }

    /**
     * Only the first two installers count as trusted. For them the slot gets one child and
     * loadedAd has unit id "nat6". An unknown store or no installer at all leaves the slot empty
     * and loadedAd null.
     */
    @Test
    public void usageAdLoadsOnlyForTrustedInstaller() {
        String[] installers = {"com.android.vending", "com.google.android.feedback", "com.example.store", null};
        for (int k = 0; k < 4; k++) {
            ctx.getPackageManager().setInstallerPackageName(ctx.getPackageName(), installers[k]);
            usageTracker u = Robolectric.setupActivity(usageTracker.class);
            // Runs the queued main-thread work, so the ad callback has fired before the slot is
            // checked.
            ShadowLooper.idleMainLooper();
            boolean trusted = k < 2;
            assertEquals(trusted ? 1 : 0, ((ViewGroup) u.findViewById(R.id.native_ad_layout)).getChildCount());
            assertEquals(trusted ? "nat6" : null, u.loadedAd == null ? null : u.loadedAd.getAdUnitId());
        }
    }
}
