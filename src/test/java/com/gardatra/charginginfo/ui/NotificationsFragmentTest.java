/*
 * Tests the five switches on the notifications screen of MainActivity. The Wi-Fi, GPS, master
 * auto-sync and Bluetooth switches show the system state, and the vibrate switch shows the ringer
 * mode. They are read when the view is created and again on each resume. Clicks are checked too:
 * the ringer, which needs notification-policy access, the sync toggle, the settings screens that
 * open, and the toast when Bluetooth is absent.
 */
package com.gardatra.charginginfo.ui;

import static android.media.AudioManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.widget.Switch;

import com.gardatra.charginginfo.MainActivity;
import com.gardatra.charginginfo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NotificationsFragmentTest {
    /**
     * checked() loops over the first four ids only. The last id is checked on its own against the
     * ringer mode.
     */
    static final int[] IDS = {R.id.wifiswitch, R.id.gpsswitch, R.id.autosyncswitch,
            R.id.bluetoothswitch, R.id.vibateswitch};
    /**
     * The controller is kept so tests can pause and resume the same activity.
     */
    ActivityController<MainActivity> c;
    MainActivity a;
    AudioManager audio;

    @Before
    public void start() {
        c = Robolectric.buildActivity(MainActivity.class).setup();
        a = c.get();
        // This ringer manager is the one both the setup and the assertions use.
        audio = a.getSystemService(AudioManager.class);
    }

    void open() {
        a.findViewById(R.id.navigation_notifications).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Turns all four features on or off together and sets the ringer mode.
     */
    void system(boolean on, int ringer) {
        a.getApplicationContext().getSystemService(WifiManager.class).setWifiEnabled(on);
        shadowOf(a.getSystemService(LocationManager.class))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        ContentResolver.setMasterSyncAutomatically(on);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(on);
        audio.setRingerMode(ringer);
    }

    /** Wi-Fi, GPS, auto-sync and Bluetooth are checked when the feature is on. */
    void checked(boolean features, boolean vibrate) {
        for (int i = 0; i < 4; i++) {
            assertEquals(features, ((Switch) a.findViewById(IDS[i])).isChecked());
        }
        assertEquals(vibrate, ((Switch) a.findViewById(R.id.vibateswitch)).isChecked());
    }

    @Test
    public void switchesShowSystemStateOnCreateAndResume() {
        system(false, RINGER_MODE_VIBRATE);
        // The screen is opened only after the state is set, so the switches get these values when
        // they are created.
        open();
        checked(false, true);
        system(true, RINGER_MODE_SILENT);
        // The pause and resume must pull in the changed state. Vibrate is unchecked for silent,
        // and checked for vibrate and, below, for normal.
        c.pause().resume();
        checked(true, false);
        // Resuming must not switch the user's auto-sync off.
        assertTrue(ContentResolver.getMasterSyncAutomatically());
        audio.setRingerMode(RINGER_MODE_NORMAL);
        c.pause().resume();
        checked(true, true);
    }

    void click(int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void clicks() {
        open();
        ShadowActivity sa = shadowOf(a);
        NotificationManager nm = a.getSystemService(NotificationManager.class);
        // With policy access granted, the vibrate switch flips the ringer between normal and
        // vibrate.
        shadowOf(nm).setNotificationPolicyAccessGranted(true);
        audio.setRingerMode(RINGER_MODE_NORMAL);
        click(R.id.vibateswitch);
        assertEquals(RINGER_MODE_VIBRATE, audio.getRingerMode());
        click(R.id.vibateswitch);
        assertEquals(RINGER_MODE_NORMAL, audio.getRingerMode());
        shadowOf(nm).setNotificationPolicyAccessGranted(false);
        // Without access the ringer stays normal, and the policy-access settings screen opens for
        // request code 123.
        click(R.id.vibateswitch);
        assertEquals(RINGER_MODE_NORMAL, audio.getRingerMode());
        ShadowActivity.IntentForResult r = sa.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS, r.intent.getAction());
        assertEquals(123, r.requestCode & 0xffff);

        // Sync starts on, so two clicks test both directions.
        ContentResolver.setMasterSyncAutomatically(true);
        click(R.id.autosyncswitch);
        assertFalse(ContentResolver.getMasterSyncAutomatically());
        click(R.id.autosyncswitch);
        assertTrue(ContentResolver.getMasterSyncAutomatically());

        click(R.id.wifiswitch);
        // The Wi-Fi and Bluetooth switches open the matching settings screens rather than changing
        // the state.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, sa.getNextStartedActivity().getAction());
        click(R.id.bluetoothswitch);
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, sa.getNextStartedActivity().getAction());
        // If Bluetooth is not supported, the click shows a toast with exactly this text.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        click(R.id.bluetoothswitch);
        assertEquals("Device not suported bleutooth ", ShadowToast.getTextOfLatestToast());
    }
}
