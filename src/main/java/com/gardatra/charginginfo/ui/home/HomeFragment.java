/*
 * Shows live battery state on the home screen and opens other screens behind interstitial ads. A
 * receiver registered in onCreateView handles each battery broadcast on the main thread. It reads
 * level, plug source and status into fields, turns the raw current reading into signed milliamps,
 * estimates time to full or to empty from a capacity found by reflection, and labels the charging
 * speed. On its first run it starts a CurrentUpdater that keeps redrawing the current from the
 * shared chargingCurrent field. onDestroyView unregisters the receiver, stops the updater and
 * destroys the ad objects.
 */
package com.gardatra.charginginfo.ui.home;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.gardatra.charginginfo.R;
import com.gardatra.charginginfo.appUsage.deviceinformation;
import com.gardatra.charginginfo.appUsage.usageTracker;
import com.gardatra.charginginfo.charge;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import ads.NativeAdListener;

/**
 * Acts as the listener for all three interstitials, so each callback below either works out which
 * one it concerns or acts on all of them.
 */
public class HomeFragment extends Fragment implements MaxAdListener {

    public TextView levelDisplay;
    public ImageView batteryImage;
    public TextView pluggedStatus;
    public TextView remainingHours;
    public TextView remainingMinutes;
    public TextView currentMah;
    public TextView chargeStatus;

    public Button detectButton;
    /**
     * Percent from 0 to 100 taken from the last broadcast that carried both level and scale; it
     * stays 0 until then.
     */
    public int level;
    /**
     * Raw EXTRA_PLUGGED value; 0 means on battery and selects the discharge branch, the plug label
     * and the info dialog layout.
     */
    public int plugged;
    /**
     * Signed current in mA: positive while plugged, zero or negative on battery; read by
     * CurrentUpdater and by the speed bands.
     */
    public int chargingCurrent;
    /**
     * Refreshed from checkCapacity on every broadcast; 0 when unavailable, which blanks both time
     * estimates.
     */
    public int batteryCapacity ;


    public static final int initialValue = 0;

    Date today = new Date(System.currentTimeMillis());
    /**
     * Raw BATTERY_PROPERTY_CURRENT_NOW value; its digit count decides below whether it is scaled.
     */
    public int currentMicroamps = initialValue;
    public BatteryManager batteryManager;
    /**
     * Registered in onCreateView and unregistered in onDestroyView, so it fires only while the
     * views it writes exist.
     */
    public final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            batteryManager = (BatteryManager) getActivity().getSystemService(Context.BATTERY_SERVICE);
            // The reflection runs on every broadcast; any failure gives 0 rather than an
            // exception.
            batteryCapacity = checkCapacity(context);
            ///condition test battery///
            if (intent.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false)) {
                // Intents without EXTRA_PRESENT set true skip this block, so level and plugged
                // keep their previous values.
                int health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0);
                int rawlevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                // -1 marks a missing extra; if either is missing, level and the icon are left as
                // they were.
                if (rawlevel != -1 && scale != -1) {
                    // Scaled to percent and truncated: rawlevel 99 of scale 200 gives 49.5, shown
                    // as 49.
                    level = (int) (((float) rawlevel / (float) scale) * 100);
                    levelDisplay.setText(level + "%");
                    updateBatteryIcon();
                }

                plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
                int id;
                // Only the three known sources get their own label; any other value, 0 included,
                // shows the none label.
                switch (plugged) {
                    case BatteryManager.BATTERY_PLUGGED_AC:
                        id = R.string.battery_plugged_ac;
                        break;
                    case BatteryManager.BATTERY_PLUGGED_USB:
                        id = R.string.battery_plugged_usb;
                        break;
                    case BatteryManager.BATTERY_PLUGGED_WIRELESS:
                        id = R.string.battery_plugged_wireless;
                        break;
                    default:
                        id = R.string.battery_plugged_none;
                        break;
                }

                pluggedStatus.setText(getString(id));
                // Charging swaps the static icon for the frame animation; the four non-charging
                // statuses restore the static icon for the level; any other status, including the
                // -1 default, leaves the image as it is.
                switch (intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)) {
                    case BatteryManager.BATTERY_STATUS_CHARGING:

                        try {
                           batteryImage.setBackgroundResource(R.drawable.animationbattery);
                            // The cast expects animationbattery to be an animation drawable; only
                            // a missing resource is caught.
                            AnimationDrawable batteryAnimation = (AnimationDrawable) batteryImage.getBackground();
                            batteryAnimation.start();
                        } catch (Resources.NotFoundException e) {
                            e.printStackTrace();

                        }
                        break;
                    case BatteryManager.BATTERY_STATUS_DISCHARGING:
                        updateBatteryIcon();
                        break;
                    // FULL falls through to the same static icon as NOT_CHARGING and UNKNOWN.
                    case BatteryManager.BATTERY_STATUS_FULL:

                    case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                    case BatteryManager.BATTERY_STATUS_UNKNOWN:
                        updateBatteryIcon();
                        break;
                }
                String technology = "";
                if (null != intent.getExtras()) {
                    technology = intent.getExtras().getString(BatteryManager.EXTRA_TECHNOLOGY);
                }

                int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
                int voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);

            }
            ///get current normaly when charging ///
            currentMicroamps = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW);
            // Digit count of the magnitude: five or more digits are treated as microamps and
            // divided by 1000, fewer as already in mA; e.g. 1500000 has seven digits and becomes
            // 1500, while 850 stays 850.
            int length = String.valueOf(Math.abs(currentMicroamps)).length();

            ///condition test when is charging here ///

            if (plugged != 0) {
                // While plugged the result is made positive whatever the device's sign: -1200000
                // gives -1200000 / -1000 = 1200.
                if (length >= 5 && currentMicroamps > 0) {
                    chargingCurrent = currentMicroamps / 1000;
                } else if (length >= 5 && currentMicroamps < 0) {
                    chargingCurrent = currentMicroamps / -1000;
                } else {
                    chargingCurrent = Math.abs(currentMicroamps);
                }


                // Charge already held, truncated to whole units: level 40 with capacity 4000 gives
                // 1600.
                double realcapacity = (int) (level * 0.01 * batteryCapacity);
                // Hours to full, e.g. (4000 - 1600) / 1500 = 1.6; with zero current the double
                // division yields infinity instead of throwing, and the guard below keeps that off
                // screen.
                double timeLeftAccurate = (batteryCapacity - realcapacity) / chargingCurrent;
                int timeLeftHours = (int) timeLeftAccurate;
                // Minutes are the rounded total minus the whole hours: 1.6 h gives round(96) - 60
                // = 36, so 1 h 36 min.
                int timeLeftMinutes = (int) Math.round(timeLeftAccurate * 60) - (timeLeftHours * 60);

                // Without a current or a capacity there is no estimate; blanks keep the layout width.
                if (chargingCurrent > 0 && batteryCapacity > 0) {
                    remainingHours.setText(timeLeftHours + " ");
                    remainingMinutes.setText(" " + timeLeftMinutes + " ");
                } else {
                    remainingHours.setText("   ");
                    remainingMinutes.setText("   ");
                }

            }

            // On battery, the sign is flipped the other way, so a discharge current ends up
            // negative, whatever the device's sign, and the charge label below reads not charging.
            if (plugged == 0) {
                if (length >= 5 && currentMicroamps > 0) {
                    chargingCurrent = currentMicroamps / -1000;
                } else if (length >= 5 && currentMicroamps < 0) {
                    chargingCurrent = currentMicroamps / 1000;
                } else {
                    chargingCurrent = -Math.abs(currentMicroamps);
                }

                ///get the time left on battery here///
                double batCapacityCharging = (level * 0.01 * batteryCapacity) ;
                // Hours to empty using the current made positive: 2000 held at -800 mA gives 2000
                // / 800 = 2.5, so 2 h and round(150) - 120 = 30 min.
                double timeLeftAccurate = batCapacityCharging / (chargingCurrent * -1);
                int timeLeftHours = (int) timeLeftAccurate;
                int timeLeftMinutes = (int) Math.round(timeLeftAccurate * 60) - (timeLeftHours * 60);

                // Needs a strictly negative current; the zero that the last branch above can give
                // blanks the fields.
                if (chargingCurrent < 0 && batteryCapacity > 0) {
                    remainingHours.setText(timeLeftHours + " ");
                    remainingMinutes.setText(" " + timeLeftMinutes + " ");
                } else {
                    remainingHours.setText("   ");
                    remainingMinutes.setText("   ");
                }


            }

            // The bands are in mA and are checked one after another: 600 and below is very slow,
            // up to 1600 slow, up to 3000 average, up to 5000 fast, above 5000 super fast.
            if (chargingCurrent <= 0) {
                chargeStatus.setText(R.string.not_Charging);
                chargeStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            }
            // The ranges of these ifs are disjoint and together cover every int, so exactly one
            // label and colour is applied per broadcast.
            if (chargingCurrent > 0 && chargingCurrent <= 600) {
                chargeStatus.setText(R.string.very_slow);
                chargeStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
            }

            if (chargingCurrent > 600 && chargingCurrent <= 1600) {
                chargeStatus.setText(R.string.slow);
                chargeStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
            }

            if (chargingCurrent > 1600 && chargingCurrent <= 3000) {
                chargeStatus.setText(R.string.avarage);
                chargeStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.yellow));
            }
            if (chargingCurrent > 3000 && chargingCurrent <= 5000) {
                chargeStatus.setText(R.string.fast);
                chargeStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.green));
            }
            if (chargingCurrent > 5000) {
                chargeStatus.setText(R.string.super_fast);
                chargeStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.blue));
            }

            // A new main-looper Handler is made on every broadcast, though only the first updater
            // keeps one; the main looper is what lets the updater's posted tasks touch views.
            Handler handler = new Handler(Looper.getMainLooper());
            // One updater per view: it reads chargingCurrent itself, so later broadcasts need no
            // other. onDestroyView ends it.
            if (currentUpdater == null) {
                currentUpdater = new CurrentUpdater(HomeFragment.this,handler);
                currentUpdater.start();
            }
        }
    };
    /**
     * Consecutive load failures shared by all three interstitials; any successful interstitial
     * load resets it to 0.
     */
    public int failedAdLoads;
    /**
     * Non-null from the first broadcast after onCreateView until onDestroyView, which nulls it so
     * the next view gets a fresh thread.
     */
    public CurrentUpdater currentUpdater;

    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd currentAd;
    public MaxInterstitialAd deviceInfoInterstitial;
    public MaxInterstitialAd appUsageInterstitial;
    public ShimmerFrameLayout shimmerView;
    public TextView adsLoadingText;
    public MaxInterstitialAd detectInterstitial;
    public FrameLayout nativeAdLayout;


    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_home ,container,false);
        levelDisplay = v.findViewById(R.id.leveldisplay);
        batteryImage = v.findViewById(R.id.img);
        pluggedStatus = v.findViewById(R.id.plugedtatus);
        chargeStatus = v.findViewById(R.id.charge_statu);
        SharedPreferences prfs = getActivity().getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);

        Boolean notificationCharge = prfs.getBoolean("switch2", false);
        Boolean notificationBatteryFull = prfs.getBoolean("switch3", true);
        Boolean vibrate = prfs.getBoolean("switch5", true);
        Boolean sound = prfs.getBoolean("switch7", true);
        Boolean first = prfs.getBoolean("switch7", true);
        final IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        // Battery-changed is sticky, so registering delivers the current state at once; delivery
        // goes through the main thread, so it cannot run before this method returns and the views
        // found below are set.
        getActivity().registerReceiver(batteryReceiver, filter);
        remainingHours = v.findViewById(R.id.reminigHours);
        remainingMinutes = v.findViewById(R.id.reminigMin);
        currentMah = v.findViewById(R.id.curentmah);
        detectButton = v.findViewById(R.id.detect);
        shimmerView = v.findViewById(R.id.shimmer_view_container);
        shimmerView.startShimmer();
        adsLoadingText = v.findViewById(R.id.ads_loading_txt);
        nativeAdLayout = v.findViewById(R.id.native_ad_layout);

        ///Applovin setup here
        nativeAdLoader = new MaxNativeAdLoader( getString(R.string.nat1), getActivity() );
        nativeAdLoader.setNativeAdListener( new NativeAdListener(this) );
        nativeAdLoader.loadAd();

        // Each interstitial starts loading now so it may be ready by the first tap.
        deviceInfoInterstitial = new MaxInterstitialAd( getString(R.string.int2), getActivity() );
        deviceInfoInterstitial.setListener( this );
        deviceInfoInterstitial.loadAd();

        appUsageInterstitial = new MaxInterstitialAd( getString(R.string.int3), getActivity() );
        appUsageInterstitial.setListener( this );
        appUsageInterstitial.loadAd();

        detectInterstitial = new MaxInterstitialAd( getString(R.string.int1), getActivity() );
        detectInterstitial.setListener( this );
        detectInterstitial.loadAd();
        ///////////////////////////////////
        ImageView timeLeftInfoIcon = v.findViewById(R.id.TimeLeftInfo);
        timeLeftInfoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimeLeftInfo();
            }
        });

        detectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ad is shown only if already loaded, and the activity starts either way, so
                // an unready ad never blocks navigation.
                if(detectInterstitial.isReady())
                    detectInterstitial.showAd();

                Intent colectCurrent = new Intent(getActivity() , charge.class);
                startActivity(colectCurrent);



            }
        });
        CardView carteviewDeviceinfo = v.findViewById(R.id.carteview_Device_info);
        carteviewDeviceinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(deviceInfoInterstitial.isReady())
                    deviceInfoInterstitial.showAd();

                Intent inent = new Intent(getActivity() , deviceinformation.class);
                startActivity(inent);

            }
        });
        CardView carteviewAppUsage = v.findViewById(R.id.carteview_App_Usage);
        carteviewAppUsage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without usage access the user is sent to the system settings screen;
                // onActivityResult, matched by request code 100, retries the launch.
                if (!hasUsageAccess()) {
                    Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivityForResult(intent, 100); // 100 is code of your choice
                }else {
                    if(appUsageInterstitial.isReady())
                        appUsageInterstitial.showAd();

                    Intent intent = new Intent(getActivity() , usageTracker.class);
                    startActivity(intent);
                }



            }
        });



        return v ;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        requireActivity().unregisterReceiver(batteryReceiver);
        if (currentUpdater != null) {
            // Interrupting ends the updater's loop; nulling the field lets the next view's first
            // broadcast start a new one.
            currentUpdater.interrupt();
            currentUpdater = null;
        }
        // Releases the ads and their loader with the view they fill.
        NativeAdListener.destroy(nativeAdLoader, currentAd);
        nativeAdLoader.destroy();
        detectInterstitial.destroy();
        deviceInfoInterstitial.destroy();
        appUsageInterstitial.destroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Picks one of nine icons in bands mostly twelve wide: below 15 battery0, 15 to 26 battery1,
     * up to 88 to 99 battery7, and battery8 only at exactly 100; e.g. level 63 gives battery5. A
     * level above 100 changes nothing.
     */
    public void updateBatteryIcon() {

        if (level < 15) {
            this.batteryImage.setBackgroundResource(R.drawable.battery0);

        } else if (level < 27) {
            this.batteryImage.setBackgroundResource(R.drawable.battery1);

        } else if (level < 39) {

            this.batteryImage.setBackgroundResource(R.drawable.battery2);
        } else if (level < 51) {
            this.batteryImage.setBackgroundResource(R.drawable.battery3);
        } else if (level < 63) {
            this.batteryImage.setBackgroundResource(R.drawable.battery4);
        } else if (level < 75) {
            this.batteryImage.setBackgroundResource(R.drawable.battery5);

        } else if (level <= 87) {
            this.batteryImage.setBackgroundResource(R.drawable.battery6);
        } else if (level <= 99) {
            this.batteryImage.setBackgroundResource(R.drawable.battery7);
        } else if (level == 100) {
            this.batteryImage.setBackgroundResource(R.drawable.battery8);
        }
    }

    /**
     * Only MODE_ALLOWED counts; default, ignored or errored modes all read as no access.
     */
    public boolean hasUsageAccess() {
        AppOpsManager appOps = (AppOpsManager) getActivity().getSystemService(Context.APP_OPS_SERVICE);
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), getActivity().getPackageName());
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    /**
     * Reads the capacity from the platform's internal PowerProfile by reflection; any failure,
     * such as a missing class or blocked access, is printed and leaves 0, and the double result is
     * truncated to int.
     */
    private int checkCapacity(Context context) {
        Object mPowerProfile = null;
        double batteryCapacity = 0;
        final String POWER_PROFILE_CLASS = "com.android.internal.os.PowerProfile";

        try {
            mPowerProfile = Class.forName(POWER_PROFILE_CLASS).getConstructor(Context.class).newInstance(context);
            batteryCapacity = (Double) Class.forName(POWER_PROFILE_CLASS).getMethod("getBatteryCapacity").invoke(mPowerProfile);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return (int) batteryCapacity;
    }

    /**
     * The layout follows the plug state from the latest broadcast: timeleft_info_dialog on
     * battery, full_charger_left otherwise.
     */
    public void showTimeLeftInfo(){
        // custom dialog
        final Dialog dialog = new Dialog(getContext());
        if (plugged == 0) {
            dialog.setContentView(R.layout.timeleft_info_dialog);
        }
        if (plugged !=0) {
            dialog.setContentView(R.layout.full_charger_left);
        }
       dialog.show();
    }

    /**
     * Same as showTimeLeftInfo, with a View parameter so it fits a click-handler signature.
     */
    public void timeliftinfo(View view){
        showTimeLeftInfo();
    }

   //// app usage access
@Override
public void onActivityResult(int requestCode, int resultCode, Intent data) {
  super.onActivityResult(requestCode, resultCode, data);

    // resultCode is not checked; access is queried again directly, and the tracker opens only if
    // it is now granted.
    if (requestCode == 100) {
        if (hasUsageAccess()) {
            Intent intent = new Intent(getActivity() , usageTracker.class);
            startActivity(intent);
        }
    }
}



    /**
     * A success for any of the three interstitials resets the shared retry count, so the next
     * failure waits 2 s again.
     */
    @Override
    public void onAdLoaded(final MaxAd ad)
    {
        // Interstitial ad is ready to be shown

        // Reset retry attempt
        failedAdLoads = 0;
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error)
    {
        // Interstitial ad failed to load
        // Retry with exponentially higher delays up to a maximum delay of 64 seconds

        failedAdLoads++;

        // Delay is 2^min(6, failures) seconds: one failure waits 2 s, three wait 8 s, six or more
        // wait 64 s.
        long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, failedAdLoads ) ) );

        // The no-argument Handler binds to the looper of the thread that delivers this callback.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                // Only the interstitial whose unit failed is reloaded, so failures do not multiply.
                if (adUnitId.equals(detectInterstitial.getAdUnitId())) detectInterstitial.loadAd();
                if (adUnitId.equals(deviceInfoInterstitial.getAdUnitId())) deviceInfoInterstitial.loadAd();
                if (adUnitId.equals(appUsageInterstitial.getAdUnitId())) appUsageInterstitial.loadAd();
            }
        }, delayMillis );
    }

    @Override
    public void onAdDisplayed(final MaxAd ad) {}

    @Override
    public void onAdClicked(final MaxAd ad) {}

    @Override
    public void onAdHidden(final MaxAd ad)
    {
        // Interstitial ad is hidden. Pre-load the next ad
        detectInterstitial.loadAd();
        deviceInfoInterstitial.loadAd();
        appUsageInterstitial.loadAd();
    }

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error)
    {
        // Interstitial ad failed to display. Load the next ad
        detectInterstitial.loadAd();
        deviceInfoInterstitial.loadAd();
        appUsageInterstitial.loadAd();
    }



}
