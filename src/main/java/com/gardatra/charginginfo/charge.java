/*
 * Shows live battery charging data in one activity. Battery broadcasts and an initial call feed
 * updateCharging, which scales the current reading, moves the gauge, grades the charging speed and
 * estimates the time left. That estimate uses a ten-second average built by two self-reposting
 * handler tasks, and the largest average ever seen is kept in shared preferences. onCreate also
 * reports the GPS, Wi-Fi and Bluetooth states, links each row to its settings screen, and loads a
 * native ad only for listed installers. onResume and onPause start and interrupt a TickThread, and
 * onDestroy stops the broadcasts and the handler tasks.
 */
package com.gardatra.charginginfo;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.anastr.speedviewlib.SpeedView;
import com.github.anastr.speedviewlib.components.Section;
import com.github.anastr.speedviewlib.components.Style;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import ads.NativeAdListener;

public class charge extends AppCompatActivity {
    /**
     * Latest current after scaling to a positive value; it changes only while plugged, so after
     * unplugging it keeps the last charging reading.
     */
    public int currentNow =0;
    /**
     * Mean of the samples from the last ten-second window, in integer units; it stays 0 until the
     * first averaging run finds samples.
     */
    public int averageCurrent = 0;
    /**
     * Filled once a second and emptied every ten seconds by the two sampling tasks in
     * updateCharging.
     */
    public ArrayList<Integer> samples = new ArrayList<Integer>();
    /**
     * batteryLevel is a percentage set by the receiver, and hours and minutes hold the last
     * computed time left.
     */
    public int batteryLevel,minutes,hours;
    public static BatteryManager batteryManager;
    public SpeedView speedView;
    public TextView statusText;
    public TextView pluggedText;
    /**
     * Comes from getBatteryCapacity, which gives 0 when the reflective lookup fails, and 0 hides
     * the time display.
     */
    public int batteryCapacity;
    /**
     * Created with the no-argument constructor during activity construction, so its tasks run on
     * the main thread's looper alongside the receiver and the views.
     */
    public final Handler samplingHandler = new Handler();
    /**
     * Guards against posting the sampling tasks again, because updateCharging runs on every
     * battery broadcast.
     */
    public boolean samplingStarted;
    public TickThread tickThread;
    /**
     * Raw EXTRA_PLUGGED value from the latest battery broadcast; 0 means unplugged and is also the
     * value before the first broadcast.
     */
    public int plugged;
    public TextView hoursText;
    public TextView minutesText;

    public LinearLayout gpsLayout,wifiLayout,bluetoothLayout;
    public TextView gpsDisableText;
    public TextView wifiDisableText;
    public TextView bluetoothDisableText;
    public TextView gpsStatusText;
    public ImageView gpsImage;
    public TextView wifiStatusText;
    public ImageView wifiImage;
    public ImageView bluetoothImage;
    public TextView bluetoothStatusText;
    /**
     * Shared by the three click listeners, each of which replaces it before starting the activity.
     */
    public Intent settingsIntent;

    //Ads
    public ShimmerFrameLayout shimmerLayout;
    public TextView adsLoadingText;
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd loadedAd;
    @SuppressLint("WifiManagerLeak")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge);
        getSupportActionBar().hide();
        speedView = findViewById(R.id.speedView);
        statusText = findViewById(R.id.charge_statu);
        pluggedText = findViewById(R.id.plugedtv);

        // Ads load only when the recorded installer package is one of these two names; a null
        // installer, such as for a sideloaded install, skips the ad block entirely.
        List<String> mylist = new ArrayList<String>(Arrays.asList("com.android.vending", "com.google.android.feedback"));
        String myInstaller = getPackageManager().getInstallerPackageName(getPackageName());
        boolean verifiedFromPlayStore = myInstaller != null && mylist.contains(myInstaller);
        if (verifiedFromPlayStore) {
            shimmerLayout = findViewById(R.id.shimmer_view_container);
            shimmerLayout.startShimmer();

            adsLoadingText = findViewById(R.id.ads_loading_txt);
            FrameLayout nativeAdLayout = findViewById(R.id.native_ad_layout);
            // The ad unit id is read from a string resource, and the listener receives the
            // activity and the frame that should hold the ad.
            nativeAdLoader = new MaxNativeAdLoader(getString(R.string.nat4), this);
            nativeAdLoader.setNativeAdListener(new NativeAdListener(
                    charge.this,
                    nativeAdLayout));
            nativeAdLoader.loadAd();
        }

        speedView.j();
        float end, start, step;
        Style style = Style.BUTT;

//five equal background sections
        Iterator iterator = speedView.A.iterator();
        // Each existing element has its gauge field cleared before the collection is emptied, so
        // none keeps a link to this gauge.
        while (iterator.hasNext()) {
            ((Section) iterator.next()).gauge = null;
        }
        speedView.A.clear();
        // step and end both start at 0.2, so the loop makes five bands: 0–0.2, 0.2–0.4, 0.4–0.6,
        // 0.6–0.8 and 0.8–1.0 (subject to float rounding); the break comes before the advance, so
        // no sixth band is made.
        step = end = 1f / 5;
        start = 0f;
        int i = 0;
        while (true) {
            i++;
            // All five bands use the same cyan colour and take the gauge's current width.
            Section section = new Section(start, end, Color.CYAN, speedView.getSpeedometerWidth(), style);
            section.attachGauge(speedView);
            speedView.A.add(section);

            if (i >= 5) break;
            start = end;
            end += step;
        }
        //end background sections
        speedView.n();
        speedView.j();
        speedView.c(Arrays.asList(
                new Section(0f, .10f, Color.RED),  // 0-10% red color
                new Section(.1f, .4f, Color.YELLOW), //10-40% yellow color
                new Section(.40f, .75f, Color.GREEN), //40%-75% green color
                new Section(.75f, .90f, Color.BLUE))); //75-90% blue color

        hoursText =findViewById(R.id.reminigHours);
        minutesText =findViewById(R.id.reminigMin);

        // This first call runs before the receiver is registered, so plugged is still 0 and the
        // status reads not charging until a broadcast arrives.
        updateCharging();

        try {
            // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering for it delivers the
            // current battery state to the receiver right away.
            IntentFilter intentFilter = new IntentFilter();
            // add all filters to match what android system sends.
            intentFilter.addAction(Intent.ACTION_POWER_CONNECTED);
            intentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
            intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
            // add the receiver
            registerReceiver(batteryReceiver, intentFilter);
        }catch (Exception e){
            e.printStackTrace();
        }

        //gps,wifi,bluetooth start
        gpsLayout = findViewById(R.id.gpsclick);
        wifiLayout = findViewById(R.id.wificlick);
        bluetoothLayout = findViewById(R.id.bluetoothclick);

        gpsDisableText = findViewById(R.id.disablegps);
        wifiDisableText = findViewById(R.id.disablewifi);
        bluetoothDisableText = findViewById(R.id.disablebluetooth);

        gpsStatusText = findViewById(R.id.gpstatus);
        gpsImage = findViewById(R.id.gpsimage);

        wifiStatusText = findViewById(R.id.wifitatus);
        wifiImage = findViewById(R.id.wifiimage);

        bluetoothImage = findViewById(R.id.bleutoothimage);
        bluetoothStatusText = findViewById(R.id.bleutoothstatus);


        try {
            LocationManager locationManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);

            // Each radio state is read only here in onCreate; a change made in a settings screen
            // appears after the activity is created again.
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                // GPS is enabled
                gpsStatusText.setText(R.string.gps_enable);
                gpsDisableText.setText(R.string.desable);
                gpsImage.setBackgroundResource(0);
                // The enabled branch gives the disable label a border and padding, while the
                // disabled branch clears the text, background and padding so nothing shows.
                gpsDisableText.setBackground(getResources().getDrawable(R.drawable.colored_border));
                gpsDisableText.setPadding(50, 30, 50, 30);
            } else {
                // GPS is disabled
                gpsImage.setBackgroundResource(R.drawable.cheked);
                gpsStatusText.setText(R.string.gps_disable);
                gpsDisableText.setText(null);
                gpsDisableText.setBackgroundResource(0);
                gpsDisableText.setPadding(0, 0, 0, 0);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);

            if(wifiManager.isWifiEnabled()){
                // wifi is enabled
                wifiStatusText.setText(R.string.wifi_enable);
                wifiDisableText.setText(R.string.desable);
                wifiImage.setBackgroundResource(0);
                wifiDisableText.setBackgroundResource(R.drawable.colored_border);
                wifiDisableText.setBackground(getResources().getDrawable(R.drawable.colored_border));
                wifiDisableText.setPadding(50, 30, 50, 30);
            }
            else {
                //wifi is disabled
                wifiImage.setBackgroundResource(R.drawable.cheked);
                wifiStatusText.setText(R.string.wifi_disable);
                wifiDisableText.setText(null);
                wifiDisableText.setBackground(null);
                wifiDisableText.setPadding(0, 0, 0, 0);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

            // A null default adapter is treated as a device without Bluetooth and is shown like
            // the disabled state, but with its own literal message.
            if (bluetoothAdapter == null) {
                // Device doesn't support Bluetooth
                bluetoothStatusText.setText("Device does not support Bluetooth");
                bluetoothImage.setBackgroundResource(R.drawable.cheked);
                bluetoothDisableText.setText(null);
                bluetoothDisableText.setBackground(null);
                bluetoothDisableText.setPadding(0, 0, 0, 0);
            } else if (bluetoothAdapter.isEnabled()) {
                // Bluetooth is enabled
                bluetoothImage.setBackground(null);
                bluetoothStatusText.setText(R.string.bleutooth_enable);
                bluetoothDisableText.setText(R.string.desable);
                bluetoothDisableText.setBackground(getResources().getDrawable(R.drawable.colored_border));
                bluetoothDisableText.setPadding(50, 30, 50, 30);

            } else {
                // Bluetooth is disabled
                bluetoothImage.setBackgroundResource(R.drawable.cheked);
                bluetoothStatusText.setText(R.string.bluetooth_disable);
                bluetoothDisableText.setText(null);
                bluetoothDisableText.setBackground(null);
                bluetoothDisableText.setPadding(0, 0, 0, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each row opens the matching system settings screen; whatever the user changes there, the
        // rows here are not refreshed.
        gpsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settingsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(settingsIntent);
            }
        });

        wifiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settingsIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(settingsIntent);
            }
        });

        bluetoothLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settingsIntent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                startActivity(settingsIntent);
            }
        });
        //gps,wifi,bluetooth end

    }


    public final void updateCharging() {
        try {
            // The manager is stored in a static field and fetched again on each call, and the
            // capacity is also looked up again through reflection every time.
            batteryManager = (BatteryManager) this.getSystemService(Context.BATTERY_SERVICE);
            batteryCapacity = (int) getBatteryCapacity(charge.this);
            // BATTERY_PROPERTY_CURRENT_NOW is reported in microamperes by the platform, but some
            // devices return values that are already small; the digit count below handles both
            // forms.
            int ChargeCurrentNow = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW);
            // n counts the digits of the raw reading, so 1500000 and -1500000 both give n of 5 or
            // more and both become 1500 below; a milliamp reading such as -1500 stays 1500.
            int n=String.valueOf(Math.abs(ChargeCurrentNow)).length();
            int ChargeCurrent=Math.abs(ChargeCurrentNow);
            // While unplugged, the scaled value is thrown away, and currentNow together with the
            // gauge keep the previous reading.
            if (plugged != 0){
                if (n >= 5 && ChargeCurrentNow > 0){
                    ChargeCurrent = ChargeCurrentNow / 1000;
                }
                else if (n >= 5 && ChargeCurrentNow < 0){
                    ChargeCurrent = ChargeCurrentNow / -1000;
                }
                currentNow = ChargeCurrent;
            }
            speedView.p(currentNow);
            // Both Runnable objects are built on every call, but only the ones made during the
            // first call are ever posted; later instances are simply dropped.
            Runnable m_Runnable1 = new Runnable(){
                //update samples
                @Override
                public void run()  {
                    // Records whatever currentNow holds at that second, so a value left unchanged
                    // while unplugged keeps being sampled.
                    samples.add(currentNow);
                    samplingHandler.postDelayed(this, 1000);
                }
            };
            Runnable m_Runnable2 = new Runnable(){
                //Calculate average from samples
                @Override
                public void run()  {
                    // An empty window leaves averageCurrent as it was instead of dividing by zero.
                    if (!samples.isEmpty()) {
                        int sum = 0;
                        for (int i : samples) {
                            sum += i;
                        }
                        // Integer division truncates the result; for example, samples 1500 and
                        // 1501 give 3001 / 2 = 1500.
                        averageCurrent = sum / samples.size();
                        samples.clear();
                    }
                    // The first runs of both tasks are posted back to back, so the first average
                    // is taken from just the one sample recorded moments before.
                    samplingHandler.postDelayed(this, 10000);
                }
            };
            // Both runnables repost themselves, so only the first call starts them.
            if (!samplingStarted) {
                samplingStarted = true;
                samplingHandler.post(m_Runnable1);
                samplingHandler.post(m_Runnable2);
            }
            // The stored value only grows: a new average is saved just when it is larger, and it
            // stays across launches because it lives in shared preferences.
            if (getApplicationContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getInt("currentAverageNow", 0) < averageCurrent) {
                SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit();
                editor.putInt("currentAverageNow", averageCurrent);
                editor.apply();

                // Remaining charge divided by current gives the time left in hours; with capacity
                // 4000, level 25 and average 1800, this is (4000 − 1000) / 1800 ≈ 1.667.
                double hoursFl = ((double)batteryCapacity-(int)(0.01*batteryLevel*(double)batteryCapacity)) / averageCurrent;
                hours = (int)hoursFl;
                // Continuing the example, 1.667 hours rounds to 100 minutes, hours is 1, and
                // minutes becomes 100 − 60 = 40.
                int remainingMinutes = (int)Math.round(hoursFl*60);
                minutes = remainingMinutes - (hours*60);
                // The time is shown only for a positive average and a known capacity; otherwise
                // blanks keep the layout width.
                if (averageCurrent > 0 && batteryCapacity > 0) {
                    hoursText.setText(hours + " ");
                    minutesText.setText(" " + minutes + " ");
                }
                else {
                    hoursText.setText("   ");
                    minutesText.setText("   ");
                }
            }
            else {
                // When the new average is not larger, the stored maximum is used as the divisor
                // instead of the current average, so the estimate is based on the fastest rate
                // seen so far.
                double hoursFl = ((double)batteryCapacity-(int)(0.01*batteryLevel*(double)batteryCapacity)) / getApplicationContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getInt("currentAverageNow", 0);
                hours = (int)hoursFl;
                int remainingMinutes = (int)Math.round(hoursFl*60);
                minutes = remainingMinutes - (hours*60);
                // The visibility check still looks at the current average, not the stored one used
                // as the divisor above.
                if (averageCurrent > 0 && batteryCapacity > 0) {
                    hoursText.setText(hours + " ");
                    minutesText.setText(" " + minutes + " ");
                }
                else {
                    hoursText.setText("   ");
                    minutesText.setText("   ");
                }
            }
            // Unplugged is not charging whatever currentNow still holds; the speed bands apply
            // only while plugged.
            if (plugged == 0) {
                statusText.setText(getString(R.string.not_Charging));
                statusText.setTextColor(ContextCompat.getColor(this, R.color.red));
            }
            // Thresholds are in the same units as currentNow after the scaling above.
            else if (currentNow >= 0 && currentNow <= 600) {
                statusText.setText(getString(R.string.very_slow));
                statusText.setTextColor(ContextCompat.getColor(this, R.color.red));
            }
            else if (currentNow > 600 && currentNow <= 1600) {
                statusText.setText(getString(R.string.slow));
                statusText.setTextColor(ContextCompat.getColor(this, R.color.red));
            }
            else if (currentNow > 1600 && currentNow <= 3000) {
                statusText.setText(getString(R.string.avarage));
                statusText.setTextColor(ContextCompat.getColor(this, R.color.yellow));
            }
            else if (currentNow > 3000 && currentNow <= 5000) {
                statusText.setText(getString(R.string.fast));
                statusText.setTextColor(ContextCompat.getColor(this, R.color.green));
            }
            else if (currentNow > 5000) {
                statusText.setText(getString(R.string.super_fast));
                statusText.setTextColor(ContextCompat.getColor(this, R.color.blue));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Reads the capacity through reflection on the platform PowerProfile class; any failure,
     * including a result that is not a Double, is caught and 0 is returned, and then no time left
     * is shown.
     */
    public final double getBatteryCapacity(Context context) {
        // Stays 0 if any step of the reflective call throws, including a failed cast of the
        // returned value to double.
        double batteryCapacity = 0;
        try {
            // The same class is looked up twice: once to build an instance with the context, and
            // once to fetch the capacity method to call on that instance.
            Object mPowerProfile = Class.forName("com.android.internal.os.PowerProfile")
                    .getConstructor(Context.class).newInstance(context);
            batteryCapacity = (double) Class
                    .forName("com.android.internal.os.PowerProfile")
                    .getMethod("getBatteryCapacity")
                    .invoke(mPowerProfile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return batteryCapacity;
    }

    @Override
    public final void onResume() {
        // A new thread is built on each resume because a Thread cannot be started twice; the one
        // interrupted in onPause is never reused.
        tickThread = new TickThread(this);
        tickThread.start();
        super.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Ends the thread that onResume started; the next resume starts a new one.
        tickThread.interrupt();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate; if that registration failed and only
        // printed its error, this call would throw.
        unregisterReceiver(batteryReceiver);
        // Passing null removes every pending post on this handler, which stops both self-reposting
        // sampling tasks.
        samplingHandler.removeCallbacksAndMessages(null);
    }
    public final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @RequiresApi(api = Build.VERSION_CODES.P)
        @Override
        public void onReceive(Context context, Intent intent) {
            // Power connected and disconnected intents lack EXTRA_PRESENT and so skip the
            // extraction; only the updateCharging call at the end runs for them.
            if (intent.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false)) {
                try {
                    intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0);
                    int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                    int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                    if (level != -1 && scale != -1) {
                        // Level is scaled to a percentage using float math and then truncated; for
                        // example, level 1 of scale 3 gives 33.
                        batteryLevel = (int) (((float) level / (float) scale) * 100f);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                try {
                    // plugged is updated before the label lookup, so the updateCharging call at
                    // the end of onReceive sees the new value.
                    plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
                    int plugId;
                    // Any value other than AC, USB or wireless, including 0, falls to the default
                    // label.
                    switch (plugged){
                        case BatteryManager.BATTERY_PLUGGED_AC:
                            plugId = R.string.battery_plugged_ac;
                            break;
                        case BatteryManager.BATTERY_PLUGGED_USB:
                            plugId = R.string.battery_plugged_usb;
                            break;
                        case BatteryManager.BATTERY_PLUGGED_WIRELESS:
                            plugId = R.string.battery_plugged_wireless;
                            break;
                        default:
                            plugId = R.string.battery_plugged_none;
                    }
                    pluggedText.setText(getString(plugId));
                }catch (Exception e){
                    e.printStackTrace();
                }
                try {
                    intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                }catch (Exception e){
                    e.printStackTrace();
                }
                try {
                    if (intent.getExtras() != null) {
                        String technology = intent.getExtras().getString
                                (BatteryManager.EXTRA_TECHNOLOGY);
                        "".equals(technology);
                    }
                    int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
                    int voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            // Runs on every received broadcast, even when EXTRA_PRESENT is missing, so any of the
            // three registered actions refreshes the display.
            updateCharging( );
        }
    };

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Clears the sample window before returning to MainActivity, and finish then ends this
        // activity so it is not left on the back stack.
        samples.clear();
        startActivity(new Intent(this,MainActivity.class));
        finish();
    }

    public void deviceinfo(View view) {
    }

    public void appusage(View view) {
    }

    public void chargehistory(View view) {
    }

    public void timeliftinfo(View view) {
        // A new dialog is built from the layout on every call, and no reference to it is kept.
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.timeleft_info_dialog);
        dialog.show();

    }
}
