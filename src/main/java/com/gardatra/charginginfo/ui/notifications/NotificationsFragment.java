/*
 * Builds a screen of five switches for Wi-Fi, GPS, auto-sync, Bluetooth and ringer mode, plus a
 * native ad slot under a shimmer placeholder. Each switch's click listener either changes the
 * system setting directly or opens the matching system settings screen. The refresh methods read
 * the current system state back into each switch's checked flag. They run at the end of
 * onCreateView and again in onResume, so a change made in a settings screen shows once the user
 * comes back. The ad loader is created and started in onCreateView, reports through a
 * NativeAdListener holding this fragment, and is destroyed in onDestroyView.
 */
package com.gardatra.charginginfo.ui.notifications;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.gardatra.charginginfo.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.safedk.android.utils.Logger;

import java.util.Objects;

import ads.NativeAdListener;

public class NotificationsFragment extends Fragment {
    public static final int defaultFlag = 0;
    public Switch wifiSwitch;
    public Switch gpsSwitch;
    public Switch autoSyncSwitch;
    public Switch bluetoothSwitch;
    public Switch vibrateSwitch;
    /**
     * Request code sent with the do-not-disturb policy access screen that the vibrate switch
     * opens, so that screen's result comes back tagged with it.
     */
    public int policyRequestCode = 123;
    public AudioManager audioManager;
    /**
     * Last GPS provider state read by the GPS click listener or a GPS refresh; each one overwrites
     * it just before using it.
     */
    public boolean gpsEnabled;
    /**
     * Holds the most recent Bluetooth settings intent; only the Bluetooth click listener writes
     * it.
     */
    public Intent settingsIntent;
    public MaxNativeAdLoader nativeAdLoader;
    /**
     * Not assigned in this class; it is handed with the loader to NativeAdListener.destroy when
     * the view is torn down.
     */
    public MaxAd nativeAd;

    public ShimmerFrameLayout shimmerContainer;
    public TextView adsLoadingText;
    public FrameLayout nativeAdLayout;

    /**
     * Logs the call, then starts the activity only when the intent is non-null, so a null intent
     * is ignored instead of crashing. The fragment must be attached, because
     * Fragment.startActivity throws IllegalStateException otherwise.
     */
    public static void startActivitySafely(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }

    /**
     * Same null guard as startActivitySafely, but launches for a result, so the outcome is
     * reported with requestCode.
     */
    public static void startActivityForResultSafely(Fragment fragment, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public final View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflated without attaching to container, since the fragment host adds the returned root
        // itself.
        View root = inflater.inflate(R.layout.fragment_notifications, container, false);
        wifiSwitch = root.findViewById(R.id.wifiswitch);
        // A click flips the switch's checked flag on its own and the listener never sets it, so on
        // Android 10 and later the shown state can differ from the real one until onResume
        // refreshes it.
        wifiSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WifiManager wifiManager = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                if (wifiManager.isWifiEnabled()) {
                    // From Android 10 (Q) on, apps can no longer toggle Wi-Fi themselves, so both
                    // branches open Wi-Fi settings there. Only older releases flip the state
                    // directly, for example enabled becomes disabled.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        Intent panelIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                        startActivitySafely(NotificationsFragment.this,panelIntent);
                    } else {
                        wifiManager.setWifiEnabled(false);
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        Intent panelIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                        startActivitySafely(NotificationsFragment.this, panelIntent);
                    } else {
                        wifiManager.setWifiEnabled(true);
                    }
                }
            }
        });
        vibrateSwitch = root.findViewById(R.id.vibateswitch);
        vibrateSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NotificationManager notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
                // Below Android 6 (M) a click does nothing here; from M on, the ringer changes
                // only once do-not-disturb policy access is granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (notificationManager.isNotificationPolicyAccessGranted()) {
                        audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
                        Objects.requireNonNull(audioManager);
                        // Cycles the ringer: normal and silent both go to vibrate, and vibrate
                        // goes back to normal, so this switch never sets silent. Any other mode is
                        // left unchanged.
                        switch (audioManager.getRingerMode()) {
                            case AudioManager.RINGER_MODE_NORMAL:
                                audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                                break;

                            case AudioManager.RINGER_MODE_SILENT:
                                audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                                break;

                            case AudioManager.RINGER_MODE_VIBRATE:
                                audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                                break;
                        }
                    } else {
                        // Without access, the user is sent to the policy access screen instead; a
                        // SecurityException here is swallowed, so the click then has no effect.
                        try {
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                AudioManager audiomanage = (AudioManager) getActivity().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
                                audiomanage.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                NotificationManager notificationManage = (NotificationManager) getActivity().getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    if (!notificationManage.isNotificationPolicyAccessGranted()) {
                                        // After the user grants access there, a later click
                                        // changes the ringer through the branch above.
                                        Intent intent = new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
                                        startActivityForResultSafely(NotificationsFragment.this, intent, policyRequestCode);
                                    }
                                }
                            }
                        } catch (SecurityException ignoredException) {
                        }
                    }
                }
            }
        });
        gpsSwitch = root.findViewById(R.id.gpsswitch);
        gpsSwitch.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                LocationManager locationManager;
                // Any exception, such as a NullPointerException from getActivity() on a detached
                // fragment, is printed and the click does nothing.
                try {
                    locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
                    gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

                    // The location settings screen opens in either GPS state; the provider read
                    // only updates gpsEnabled.
                    Intent intent = (gpsEnabled) ? new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS) : new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivitySafely(NotificationsFragment.this, intent);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        autoSyncSwitch = root.findViewById(R.id.autosyncswitch);
        // Auto-sync is the only setting this screen toggles directly on every Android version.
        autoSyncSwitch.setOnClickListener(new SyncToggleListener());
        bluetoothSwitch = root.findViewById(R.id.bluetoothswitch);
        bluetoothSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getDefaultAdapter returns null on devices without Bluetooth, which shows a
                // toast; otherwise Bluetooth settings open whether Bluetooth is on or off.
                BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                try {
                    if (bluetoothAdapter == null) {
                        Toast.makeText(getActivity(), "Device not suported bleutooth ", Toast.LENGTH_SHORT).show();
                    } else {
                        if (bluetoothAdapter.isEnabled()) {
                            settingsIntent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                            startActivitySafely(NotificationsFragment.this, settingsIntent);
                        } else {
                            settingsIntent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                            startActivitySafely(NotificationsFragment.this, settingsIntent);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });




        // The shimmer starts at once as a placeholder while the native ad loads.
        shimmerContainer = root.findViewById(R.id.shimmer_view_container);
        shimmerContainer.startShimmer();

        // Get reference to the text view and ad container from the layout


        adsLoadingText = root.findViewById(R.id.ads_loading_txt);
        nativeAdLayout = root.findViewById(R.id.native_ad_layout);

        // Built with an ad unit id read from string resources and the hosting activity.
        // onDestroyView destroys it with no null check, so it must exist once the view does.
        nativeAdLoader = new MaxNativeAdLoader(getString(R.string.nat3), getActivity());

        // The listener receives this fragment; load callbacks reach it after loadAd starts the
        // request.
        nativeAdLoader.setNativeAdListener(new NativeAdListener(this));
        nativeAdLoader.loadAd();


        // Sets each switch's checked state from the current system state before the view is first
        // shown; onResume runs the same sequence again.
        refreshBluetoothSwitch();
        refreshWifiSwitch();
        updateGpsSwitch();
        refreshWifiSwitch();
        refreshGpsSwitch();
        refreshAutoSyncSwitch();
        refreshBluetoothSwitch();
        refreshVibrateSwitch();

        return root;
    }



    /**
     * Reads the GPS provider through the application context and mirrors it into gpsEnabled and
     * gpsSwitch. Any exception, such as from a null activity, is printed and the switch keeps its
     * previous state.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public final void updateGpsSwitch() {
        try {
            LocationManager locationManager = (LocationManager) getActivity().getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

            if (gpsEnabled) {
                gpsSwitch.setChecked(true);
            } else {
                gpsSwitch.setChecked(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Leaves the switch untouched on devices without a Bluetooth adapter; otherwise checked
     * matches isEnabled.
     */
    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables", "MissingPermission"})
    public final void refreshBluetoothSwitch() {
        try {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter != null) {
                if (!bluetoothAdapter.isEnabled()) {
                    bluetoothSwitch.setChecked(false);
                } else {
                    bluetoothSwitch.setChecked(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike updateGpsSwitch, this has no try block, so a null getActivity() throws
     * NullPointerException out to the caller.
     */
    public final void refreshGpsSwitch() {
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (gpsEnabled) {
            gpsSwitch.setChecked(true);
        } else {
            gpsSwitch.setChecked(false);
        }

    }

    /**
     * Checked mirrors the device-wide master auto-sync flag, which SyncToggleListener flips.
     */
    public final void refreshAutoSyncSwitch() {
        if (ContentResolver.getMasterSyncAutomatically()) {
            autoSyncSwitch.setChecked(true);
        } else {
            autoSyncSwitch.setChecked(false);
        }
    }

    /**
     * Checked follows isWifiEnabled; exceptions are printed and leave the switch as it was.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public final void refreshWifiSwitch() {
        try {
            WifiManager wifiManager = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager.isWifiEnabled()) {
                wifiSwitch.setChecked(true);
            } else {
                wifiSwitch.setChecked(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Normal and vibrate both check the switch, and only silent clears it. requireNonNull throws
     * if the audio service is unavailable, and no catch surrounds this method.
     */
    public final void refreshVibrateSwitch() {
        audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        Objects.requireNonNull(audioManager);
        switch (audioManager.getRingerMode()) {
            case AudioManager.RINGER_MODE_NORMAL:
                vibrateSwitch.setChecked(true);
                break;
            case AudioManager.RINGER_MODE_SILENT:
                vibrateSwitch.setChecked(false);
                break;
            case AudioManager.RINGER_MODE_VIBRATE:
                vibrateSwitch.setChecked(true);
                break;
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releases the ad and its loader with the view they fill.
        NativeAdListener.destroy(nativeAdLoader, nativeAd);
        // Runs after NativeAdListener.destroy; the loader is non-null whenever onCreateView got
        // past its creation.
        nativeAdLoader.destroy();

    }

    @Override
    public final void onResume() {
        super.onResume();

        // Re-reads every setting on return, which picks up changes made in the settings screens
        // the listeners opened.
        refreshBluetoothSwitch();
        refreshWifiSwitch();
        updateGpsSwitch();
        refreshWifiSwitch();
        refreshGpsSwitch();
        refreshAutoSyncSwitch();
        refreshBluetoothSwitch();
        refreshVibrateSwitch();

    }


    @Override
    public final void onStop() {
        super.onStop();
    }

}
