/*
 * Shows per-app foreground time in a list and may add a native ad. On creation it sets up a
 * RecyclerView and, on API 22 and above, fetches usage statistics through UsageStatsHelper. It
 * copies each entry's package name and foreground time into a UsageRecord and hands the records,
 * with the package manager, to UsageAdapter. It then starts the ad placeholder shimmer and
 * requests an ad only when the installer package is one of two listed names.
 */
package com.gardatra.charginginfo.appUsage;

import android.app.usage.UsageStats;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.gardatra.charginginfo.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import usage.UsageAdapter;
import usage.UsageStatsHelper;
import usage.UsageRecord;
import usage.UsageTrackerAdListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class usageTracker extends AppCompatActivity {
    public RecyclerView recyclerView;

    public MaxNativeAdLoader nativeAdLoader;
    public ShimmerFrameLayout shimmerContainer;
    public TextView adsLoadingText;
    public MaxAd loadedAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usage_tracker);
        getSupportActionBar().setTitle(getString(R.string.usageTracker));
        recyclerView = findViewById(R.id.recycler_view);
        // A RecyclerView lays out nothing without a layout manager; this one stacks rows
        // vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            UsageStatsHelper.getUsageStats(this);
        }
        PackageManager packageManager = getPackageManager();
        List<UsageStats> usageStatsList;
        // The helper is only called on API 22 (LOLLIPOP_MR1) and above; below that the list is
        // empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            usageStatsList = UsageStatsHelper.getUsageStats(this);
        } else {
            usageStatsList = new ArrayList<>();
        }
        ArrayList<UsageRecord> usageRecords = new ArrayList<>();
        // Each returned UsageStats yields one record, in the helper's order. An empty list leaves
        // the adapter with no rows.
        for (UsageStats usageStats : usageStatsList) {
            UsageRecord usageRecord = new UsageRecord();
            usageRecord.packageName = usageStats.getPackageName();
            usageRecord.totalTimeInForeground = usageStats.getTotalTimeInForeground();
            usageRecords.add(usageRecord);
        }
        // The adapter receives the package manager and this activity along with the records.
        UsageAdapter usageAdapter = new UsageAdapter(usageRecords, packageManager,this);
        recyclerView.setAdapter(usageAdapter);

        // Show shimmer effect for ads
        shimmerContainer = findViewById(R.id.shimmer_view_container);
        shimmerContainer.startShimmer();
        adsLoadingText = findViewById(R.id.ads_loading_txt);

        // Check if installed from a trusted source
        List<String> trustedInstallerPackages = new ArrayList<>(Arrays.asList("com.android.vending", "com.google.android.feedback"));
        // A null installer name counts as unlisted, so no ad is requested.
        String installerPackageName = getPackageManager().getInstallerPackageName(this.getPackageName());
        boolean isTrustedInstaller = (installerPackageName != null && trustedInstallerPackages.contains(installerPackageName));

        // Load ads only if installed from trusted source
        if (isTrustedInstaller) {
            FrameLayout nativeAdLayout = findViewById(R.id.native_ad_layout);
            // This screen uses the nat6 ad unit string, which differs from the device-information
            // screen's nat5.
            String adUnitId = getString(R.string.nat6);
            nativeAdLoader = new MaxNativeAdLoader(adUnitId, this);
            nativeAdLoader.setNativeAdListener(new UsageTrackerAdListener(this, nativeAdLayout));
            nativeAdLoader.loadAd();
        }
    }
}
