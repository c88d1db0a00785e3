/*
 * Builds a screen of device facts. On creation it binds a dozen text views, starts an ad
 * placeholder shimmer, and requests a native ad only when the installer package is one of two
 * listed names. It then reads build constants, display metrics, external storage figures, RAM
 * figures and system properties once. It logs each value and writes most of them to the views,
 * passing byte counts through the inner SizeFormatter first. Nothing refreshes after onCreate, so
 * the values reflect the moment the activity was created.
 */
package com.gardatra.charginginfo.appUsage;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.gardatra.charginginfo.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import usage.DeviceInfoAdListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class deviceinformation extends AppCompatActivity {
    /**
     * These are bound once in onCreate and written once at its end. Each id must exist in
     * activity_deviceinformation, because findViewById returns null otherwise and the later
     * setText call then throws a NullPointerException.
     */
    public TextView manufacturerText , modelText, androidVersionText,sdkVersionText,screenResolutionText,totalStorageText,freeStorageText,totalRamText,freeRamText,kernelVersionText,cpuAbiText,cpuArchText;

    public MaxAd loadedAd;
    public MaxNativeAdLoader nativeAdLoader;
    public TextView adsLoadingText;
    public ShimmerFrameLayout shimmerContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, since those lookups search
        // the view tree it inflates.
        setContentView(R.layout.activity_deviceinformation);
        // This assumes the activity theme supplies an action bar; with none, getSupportActionBar
        // returns null and this line throws.
        getSupportActionBar().setTitle(getString(R.string.devices_information));
        // Initialize UI elements
        manufacturerText = findViewById(R.id.manufacture_statu);
        modelText = findViewById(R.id.model_statut);
        androidVersionText = findViewById(R.id.android_v_statut);
        sdkVersionText = findViewById(R.id.sdk_v_statu);
        screenResolutionText = findViewById(R.id.screen_r_statu);
        totalStorageText = findViewById(R.id.total_es_statu);
        freeStorageText = findViewById(R.id.free_es_statu);
        totalRamText = findViewById(R.id.total_ram_statu);
        freeRamText = findViewById(R.id.free_ram_statu);
        kernelVersionText = findViewById(R.id.kernel_statu);
        cpuAbiText = findViewById(R.id.CPU_ABI_statu);
        cpuArchText = findViewById(R.id.cpu_arch_statu);

        // Show shimmer effect for ads
        shimmerContainer = findViewById(R.id.shimmer_view_container);
        // The shimmer starts whether or not an ad is requested, and nothing in this class stops
        // it.
        shimmerContainer.startShimmer();
        adsLoadingText = findViewById(R.id.ads_loading_txt);

        // Check if installed from a trusted source
        List<String> trustedInstallerPackages = new ArrayList<>(Arrays.asList("com.android.vending", "com.google.android.feedback"));
        // getInstallerPackageName returns null when the installer is unknown. The null check on
        // the next line makes that case count as unlisted, so no ad is requested.
        String installerPackageName = getPackageManager().getInstallerPackageName(this.getPackageName());
        boolean isTrustedInstaller = (installerPackageName != null && trustedInstallerPackages.contains(installerPackageName));

        // Load ads only if installed from trusted source
        if (isTrustedInstaller){
            FrameLayout nativeAdLayout = findViewById(R.id.native_ad_layout);
            // The ad unit id comes from the nat5 string resource. The loader is kept in a field,
            // and its listener receives this activity and the ad container.
            nativeAdLoader = new MaxNativeAdLoader(getString(R.string.nat5), this);
            nativeAdLoader.setNativeAdListener(new DeviceInfoAdListener(this, nativeAdLayout));
            nativeAdLoader.loadAd();
        }

        // The formatter holds this activity as its context, and the system-service lookups below
        // also go through that context.
        SizeFormatter sizeFormatter = new SizeFormatter(this);
        // Get device information
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String androidVersion = Build.VERSION.RELEASE;
        int sdkVersion = Build.VERSION.SDK_INT;
        // Get scree info
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) sizeFormatter.context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        float screenDensity = displayMetrics.density;
        // Pixels divided by density give density-independent pixels, e.g. 1080 px at density 2.625
        // gives about 411.4 dp. These dp values only appear in the log.
        float screenWidthDp = screenWidth / screenDensity;
        float screenHeightDp = screenHeight / screenDensity;
        // Get external storage info
        File externalStorageDir = Environment.getExternalStorageDirectory();
        // StatFs reads the filesystem that holds the primary external storage path, and the two
        // getters return whole byte counts for it.
        StatFs externalStorageStats = new StatFs(externalStorageDir.getAbsolutePath());
        long totalExternalStorage = externalStorageStats.getTotalBytes();
        long freeExternalStorage = externalStorageStats.getFreeBytes();
        // Get RAM info
        ActivityManager activityManager = (ActivityManager) sizeFormatter.context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        long totalRam = memoryInfo.totalMem;
        // availMem is the system's available-memory figure, and it is what the free RAM view
        // shows.
        long freeRam = memoryInfo.availMem;
        // Get kernel and architecture information
        String kernelVersion = System.getProperty("os.version");
        String arch = System.getProperty("os.arch");
        String cpuAbi = Build.CPU_ABI;
        String cpuAbi2 = Build.CPU_ABI2;
        // Get CPU info
        try {
            BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"));
            String line;
            while ((line = reader.readLine()) != null) {

            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String abi = Build.SUPPORTED_ABIS[0];

        // Log device information
        Log.d("DeviceInfo", "Manufacturer: " + manufacturer);
        // Concatenating with an empty string turns each value into text, and a null value such as
        // a missing property becomes the text null.
        manufacturerText.setText(""+manufacturer);
        Log.d("DeviceInfo", "Model: " + model);
        modelText.setText(""+model);
        Log.d("DeviceInfo", "Android Version: " + androidVersion);
        androidVersionText.setText(""+androidVersion);
        Log.d("DeviceInfo", "SDK Version: " + sdkVersion);
        sdkVersionText.setText(""+sdkVersion);
        Log.d("DeviceInfo", "Screen Resolution: " + screenWidth + "x" + screenHeight + " (" + screenWidthDp + "dp x " + screenHeightDp + "dp)");
        // Only the pixel size is shown; the dp figures stay in the log.
        screenResolutionText.setText(screenWidth+"x"+screenHeight);
        Log.d("DeviceInfo", "Total External Storage: " + sizeFormatter.formatSize(totalExternalStorage));
        totalStorageText.setText(""+sizeFormatter.formatSize(totalExternalStorage));
        Log.d("DeviceInfo", "Free External Storage: " + sizeFormatter.formatSize(freeExternalStorage));
        freeStorageText.setText(""+sizeFormatter.formatSize(freeExternalStorage));
        Log.d("DeviceInfo", "Total RAM: " + sizeFormatter.formatSize(totalRam));
        totalRamText.setText(""+sizeFormatter.formatSize(totalRam));
        Log.d("DeviceInfo", "Free RAM: " + sizeFormatter.formatSize(freeRam));
        freeRamText.setText(""+sizeFormatter.formatSize(freeRam));
        Log.d("DeviceInfo", "Kernel Version: " + kernelVersion);
        kernelVersionText.setText(""+kernelVersion);
        Log.d("DeviceInfo", "Architecture: " + arch);
        cpuArchText.setText(""+arch);
        Log.d("DeviceInfo", "CPU ABI: " + cpuAbi);
        cpuAbiText.setText(""+cpuAbi);
    }

    /**
     * Holds a context and turns byte counts into a whole number followed by a 1024-based unit
     * suffix.
     */
    public final class SizeFormatter {
        public Context context;

        public SizeFormatter(Context context) {
            this.context = context;
        }

        /**
         * Divides by 1024 until the value is at most 1024 or the unit reaches TB, using integer
         * division so each step truncates. For example, 5,000,000 becomes 4882 and then 4, giving
         * 4 MB. Exactly 1024 stays 1024 B because the test is strictly greater. Zero and negative
         * inputs skip the loop and print in B.
         */
        public final String formatSize(long sizeNum) {
            String[] sizeNames = {"B", "KB", "MB", "GB", "TB"};
            int i = 0;
            while (sizeNum > 1024 && i < sizeNames.length - 1) {
                sizeNum /= 1024;
                i++;
            }
            return String.format("%d %s", sizeNum, sizeNames[i]);
        }
    }

}
