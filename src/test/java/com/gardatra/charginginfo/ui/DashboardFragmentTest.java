/*
 * Checks the battery texts on the dashboard of MainActivity. One ACTION_BATTERY_CHANGED broadcast
 * fills all six, and a later one with unusable values changes only the plug text. send() delivers
 * each broadcast by idling the main looper, and texts() compares the views in a fixed order.
 */
package com.gardatra.charginginfo.ui;

import static android.os.BatteryManager.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.gardatra.charginginfo.MainActivity;
import com.gardatra.charginginfo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DashboardFragmentTest {
    MainActivity a;

    void send(int health, int plugged, String tech, int temp, int volt) {
        // Temperature goes in tenths of a degree, so 312 shows as "31.2°C". Voltage goes in
        // millivolts.
        a.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(EXTRA_PRESENT, true)
                .putExtra(EXTRA_HEALTH, health).putExtra(EXTRA_PLUGGED, plugged)
                .putExtra(EXTRA_TECHNOLOGY, tech).putExtra(EXTRA_TEMPERATURE, temp)
                .putExtra(EXTRA_VOLTAGE, volt));
        // Robolectric queues the broadcast on the main looper, and idling it runs the receiver.
        ShadowLooper.idleMainLooper();
    }

    void texts(String... want) {
        int[] ids = {R.id.healthstatut, R.id.plugedtatus, R.id.techstatut, R.id.tempstatut,
                R.id.voltstatut, R.id.capacitytatut};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(want[i], ((TextView) a.findViewById(ids[i])).getText().toString());
        }
    }

    @Test
    public void batteryBroadcastFillsTextsAndBadReadingsKeepThem() {
        a = Robolectric.setupActivity(MainActivity.class);
        // Switches the bottom navigation to the dashboard first, so its views exist before any
        // broadcast is sent.
        a.findViewById(R.id.navigation_dashboard).performClick();
        ShadowLooper.idleMainLooper();

        // PowerProfile gives 1000 mAh under Robolectric.
        send(BATTERY_HEALTH_GOOD, BATTERY_PLUGGED_USB, "Li-ion", 312, 4200);
        texts("Good", "USB", "Li-ion", "31.2°C", "4200mV", "1000 mAh");

        // Unlisted health, empty technology and zero readings keep the old texts.
        send(BATTERY_HEALTH_UNKNOWN, BATTERY_PLUGGED_WIRELESS, "", 0, 0);
        texts("Good", "Wireless", "Li-ion", "31.2°C", "4200mV", "1000 mAh");
    }
}
