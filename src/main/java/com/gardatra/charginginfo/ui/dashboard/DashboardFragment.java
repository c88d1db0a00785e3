/*
 * Shows battery health, plug source, technology, temperature, voltage and design capacity, and
 * loads a native ad. onCreateView inflates the layout and binds the text views. It then registers
 * batteryReceiver on the host activity for power-connect, power-disconnect and battery-changed
 * broadcasts, starts the shimmer and requests an ad. Each broadcast updates the capacity text and
 * passes the intent to getBatteryInfo, which reads the battery extras. The receiver stays
 * registered until onDestroy unregisters it from the activity.
 */
package com.gardatra.charginginfo.ui.dashboard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.gardatra.charginginfo.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import dashboard.DashboardAdListener;
import dashboard.DashboardViewModel;

public class DashboardFragment extends Fragment {

    /**
     * These views are written from the receiver callback, so they must be bound before any
     * broadcast can arrive.
     */
    public TextView healthText, temperatureText, technologyText, voltsText, capacityText;

    public MaxNativeAdLoader nativeAdLoader;

    public MaxAd loadedAd;

    public TextView pluggedText, adsLoadingText;

    public FrameLayout nativeAdLayout;
    public ShimmerFrameLayout shimmerContainer;

    @Override
    public final View onCreateView
            (@NonNull LayoutInflater inflater, final ViewGroup container,
             Bundle savedInstanceState) {
        DashboardViewModel dashboardViewModel =
                ViewModelProviders.of(this).get(DashboardViewModel.class);
        View root = inflater.inflate(R.layout.fragment_dashboard, container, false);
        healthText = root.findViewById(R.id.healthstatut);
        temperatureText = root.findViewById(R.id.tempstatut);
        technologyText = root.findViewById(R.id.techstatut);
        TextView levelText = root.findViewById(R.id.leveldisplay);
        capacityText = root.findViewById(R.id.capacitytatut);
        voltsText = root.findViewById(R.id.voltstatut);
        pluggedText = root.findViewById(R.id.plugedtatus);

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        // Registration comes after the views are bound because battery-changed is a sticky
        // broadcast. The receiver can be called with the last value right away, and it writes to
        // these fields.
        getActivity().registerReceiver(batteryReceiver, filter);


        // Shimmer (Load Ads)
        this.shimmerContainer = root.findViewById(R.id.shimmer_view_container);
        this.shimmerContainer.startShimmer();
        adsLoadingText = root.findViewById(R.id.ads_loading_txt);
        this.nativeAdLayout = root.findViewById(R.id.native_ad_layout);
        // Unlike the two activities, this screen requests its ad without checking the installer,
        // and its listener gets the whole fragment.
        this.nativeAdLoader = new MaxNativeAdLoader(getString(R.string.nat2), getActivity());
        this.nativeAdLoader.setNativeAdListener(new DashboardAdListener(this));
        this.nativeAdLoader.loadAd();
        return root;
    }

    public BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // This stays 0 if the reflective lookup fails, so the view then reads 0 mAh.
            double batterypower = 0;
            try {
                // Battery capacity is only available through the hidden PowerProfile class
                final Class powerProfileClass = Class.forName("com.android.internal.os.PowerProfile");
                final Object powerProfile = powerProfileClass.getConstructor(Context.class).newInstance(context);
                // The result is a boxed Double that the cast unboxes. The int cast below drops the
                // fraction, e.g. 3000.0 becomes 3000.
                batterypower = (double) Class.forName("com.android.internal.os.PowerProfile").getMethod("getBatteryCapacity").invoke(powerProfile);
            } catch (Exception e) {
                e.printStackTrace();
            }
            int batterycapacity = (int) batterypower;
            capacityText.setText(batterycapacity + " mAh");
            // Capacity is updated for every action. Power connect and disconnect intents carry no
            // present extra, so getBatteryInfo skips them, and only battery-changed intents
            // refresh the other fields.
            getBatteryInfo(intent);
        }
    };

    /**
     * Reads the extras of one battery intent and updates only the views whose value it can map;
     * anything unmapped keeps its previous text.
     */
    private void getBatteryInfo(Intent intent) {
        // BATTERY PRESENT
        boolean batteryPresent = intent.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false);
        // A missing present extra defaults to false, which skips every update below.
        if (batteryPresent) {

            // BATTERY HEALTH
            int health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0);
            int batteryHealth = -1;
            // Health values outside these six, including 0 from a missing extra, leave
            // batteryHealth at -1 and the health text untouched.
            switch (health) {
                case BatteryManager.BATTERY_HEALTH_COLD:
                    batteryHealth = R.string.battery_health_cold;
                    break;
                case BatteryManager.BATTERY_HEALTH_DEAD:
                    batteryHealth = R.string.battery_health_dead;
                    break;
                case BatteryManager.BATTERY_HEALTH_GOOD:
                    batteryHealth = R.string.battery_health_good;
                    break;
                case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                    batteryHealth = R.string.battery_health_overheat;
                    break;
                case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                    batteryHealth = R.string.battery_health_over_voltage;
                    break;
                case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                    batteryHealth = R.string.battery_health_unspecified_failure;
                    break;
            }
            if (batteryHealth != -1) {
                healthText.setText(getString(batteryHealth));
            }

            // BATTERY LEVEL
            int l = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int s = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

            // BATTERY PLUGGED
            int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
            int batteryPlugged = -1;
            // Any value other than the three sources, including 0 from a missing extra, maps to
            // the not-plugged string.
            switch (plugged) {
                case BatteryManager.BATTERY_PLUGGED_AC:
                    batteryPlugged = R.string.battery_plugged_ac;
                    break;
                case BatteryManager.BATTERY_PLUGGED_USB:
                    batteryPlugged = R.string.battery_plugged_usb;
                    break;
                case BatteryManager.BATTERY_PLUGGED_WIRELESS:
                    batteryPlugged = R.string.battery_plugged_wireless;
                    break;
                default:
                    batteryPlugged = R.string.battery_plugged_none;
            }
            if (batteryPlugged != -1) {
                pluggedText.setText(getString(batteryPlugged));
            }

            // BATTERY STATUS
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);

            Bundle extras = intent.getExtras();
            if (extras != null) {
                String technology = extras.getString(BatteryManager.EXTRA_TECHNOLOGY);
                // An empty technology string leaves the previous text in place.
                if (!"".equals(technology)) {
                    technologyText.setText("" + technology);
                }
            }

            int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
            // Temperature arrives in tenths of a degree Celsius, e.g. 315 shows as 31.5°C. Zero or
            // below, including a missing extra, leaves the text unchanged.
            if (temperature > 0) {
                temperatureText.setText((float) temperature / 10.0f + "°C");
            }
            int voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
            if (voltage > 0) {
                // Voltage is in millivolts, e.g. 4200 shows as 4200mV. Zero or below leaves the
                // text unchanged.
                voltsText.setText(voltage + "mV");
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();

    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in onCreateView on the same host activity.
        getActivity().unregisterReceiver(batteryReceiver);
    }
}
