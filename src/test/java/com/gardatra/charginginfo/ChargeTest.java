/*
 * Drives the charge activity under Robolectric. Battery broadcasts with a shadowed current feed
 * its gauge, status label, time-left fields and stored average, and connectivity states feed its
 * GPS, Wi-Fi and Bluetooth rows. Other tests cover the settings intents, the info dialog, back
 * navigation, the tick thread and the native ad slot. The helpers read views by id, compare
 * backgrounds by the resource they were created from, and advance the main looper's clock so the
 * activity's timed sampling runs.
 */
package com.gardatra.charginginfo;

import static android.graphics.Color.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import com.github.anastr.speedviewlib.components.Section;

@RunWith(RobolectricTestRunner.class)
public class ChargeTest {
    final Context ctx = RuntimeEnvironment.getApplication();
    charge c;

    String text(int id) {
        return ((TextView) c.findViewById(id)).getText().toString();
    }

    int res(View v) {
        Drawable d = v.getBackground();
        // 0 stands for no background, so rows without one compare with the same int as rows with
        // one.
        return d == null ? 0 : shadowOf(d).getCreatedFromResId();
    }

    /**
     * Each call changes only the current and the plug type, since the level is always 1 out of 10.
     * Idling the looper delivers the broadcast before any check reads the views.
     */
    void send(int microamps, int plugged) {
        shadowOf((BatteryManager) ctx.getSystemService(Context.BATTERY_SERVICE))
                .setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, microamps);
        ctx.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_PRESENT, true).putExtra(BatteryManager.EXTRA_LEVEL, 1)
                .putExtra(BatteryManager.EXTRA_SCALE, 10).putExtra(BatteryManager.EXTRA_PLUGGED, plugged));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Checks the needle in mA, the status string and its color, the hours and minutes fields with
     * their padding spaces, and the average kept under currentAverageNow in MyPrefs.
     */
    void check(int mA, int label, int color, String h, String m, int stored) {
        assertEquals(mA, c.speedView.getSpeed(), 0f);
        assertEquals(c.getString(label), text(R.id.charge_statu));
        assertEquals(c.getColor(color), c.statusText.getCurrentTextColor());
        assertEquals(h, text(R.id.reminigHours));
        assertEquals(m, text(R.id.reminigMin));
        assertEquals(stored, ctx.getSharedPreferences("MyPrefs", 0).getInt("currentAverageNow", 0));
    }

    @Test
    public void gaugeStatusAndTimeLeftFollowBroadcasts() {
        // Created only: making the window visible moves Robolectric's clock about 2 s,
        // so the sampling runnables would add extra 0 mA samples to the first average.
        c = Robolectric.buildActivity(charge.class).create().get();
        List<Section> a = c.speedView.A;
        int[] colors = {CYAN, CYAN, CYAN, CYAN, CYAN, RED, YELLOW, GREEN, BLUE};
        assertEquals(9, a.size());
        for (int k = 0; k < 9; k++) {
            assertEquals(colors[k], a.get(k).getColor());
            assertSame(c.speedView, a.get(k).gauge);
        }
        assertEquals(1f, a.get(4).getEnd(), 1e-5f);
        assertEquals(.9f, a.get(8).getEnd(), 0f);
        // PowerProfile gives 1000 mAh here; level 1/10 leaves 900 mAh to charge.
        check(0, R.string.not_Charging, R.color.red, "   ", "   ", 0);
        // Negative reading -600000 uA -> 600 mA; no average yet -> blanks.
        send(-600_000, BatteryManager.BATTERY_PLUGGED_USB);
        check(600, R.string.very_slow, R.color.red, "   ", "   ", 0);
        assertEquals("USB", text(R.id.plugedtv));
        send(-600_000, BatteryManager.BATTERY_PLUGGED_USB);
        // One sampling loop however many broadcasts: a sample a second, an average every 10 s.
        idle(9);
        // Nine seconds give nine samples and no average yet; the tenth second completes the first
        // window, whose samples are all 600.
        assertEquals(9, c.samples.size());
        idle(1);
        assertEquals(600, c.averageCurrent);
        send(-600_000, BatteryManager.BATTERY_PLUGGED_USB); // average 600 stored: 900/600 h
        // 1.5 h splits into the padded fields "1 " and " 30 ".
        check(600, R.string.very_slow, R.color.red, "1 ", " 30 ", 600);
        send(2_000_000, BatteryManager.BATTERY_PLUGGED_AC);
        assertEquals("AC charger", text(R.id.plugedtv));
        // The needle and the label follow the new 2000 mA at once, but the time left still divides
        // by the stored 600 until a new window averages.
        check(2000, R.string.avarage, R.color.yellow, "1 ", " 30 ", 600);
        idle(20); // the second window holds only the new current
        send(2_000_000, BatteryManager.BATTERY_PLUGGED_AC); // higher average 2000 stored
        // 900 / 2000 h = 0.45 h = 27 min.
        check(2000, R.string.avarage, R.color.yellow, "0 ", " 27 ", 2000);
        send(-1500, BatteryManager.BATTERY_PLUGGED_AC); // a milliamp reading: 1500 mA
        idle(20);
        send(-1500, BatteryManager.BATTERY_PLUGGED_AC); // lower average: the stored 2000 divides
        // Still 900 / 2000 h, so 27 min, while the label drops to slow for 1500 mA.
        check(1500, R.string.slow, R.color.red, "0 ", " 27 ", 2000);
        send(3_500_000, BatteryManager.BATTERY_PLUGGED_AC);
        check(3500, R.string.fast, R.color.green, "0 ", " 27 ", 2000);
        send(5_500_000, BatteryManager.BATTERY_PLUGGED_AC);
        idle(20);
        send(5_500_000, BatteryManager.BATTERY_PLUGGED_AC);
        // 900 / 5500 h is about 0.164 h or 9.8 min, shown as 10, so minutes are not truncated.
        check(5500, R.string.super_fast, R.color.blue, "0 ", " 10 ", 5500);
        send(100_000, 0); // unplugged: the needle keeps the last plugged current
        check(5500, R.string.not_Charging, R.color.red, "0 ", " 10 ", 5500);
        assertEquals(c.getString(R.string.battery_plugged_none), text(R.id.plugedtv));
    }

    void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void rowsShowStateOpenSettingsAndBackGoesHome() {
        // Each pass sets GPS, Wi-Fi and Bluetooth all on or all off before a fresh activity is set
        // up, so the rows show the state set beforehand.
        for (boolean on : new boolean[] {true, false}) {
            shadowOf((LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE))
                    .setProviderEnabled(LocationManager.GPS_PROVIDER, on);
            ((WifiManager) ctx.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(on);
            shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(on);
            c = Robolectric.setupActivity(charge.class);
            int[][] rows = {
                {R.id.gpstatus, R.id.gpsimage, R.id.disablegps, R.string.gps_enable, R.string.gps_disable},
                {R.id.wifitatus, R.id.wifiimage, R.id.disablewifi, R.string.wifi_enable, R.string.wifi_disable},
                {R.id.bleutoothstatus, R.id.bleutoothimage, R.id.disablebluetooth,
                    R.string.bleutooth_enable, R.string.bluetooth_disable}};
            for (int[] r : rows) {
                assertEquals(c.getString(on ? r[3] : r[4]), text(r[0]));
                // An enabled row has no check-mark background and a bordered button reading the
                // disable text. A disabled row has the check mark and an empty button with no
                // background.
                assertEquals(on ? 0 : R.drawable.cheked, res(c.findViewById(r[1])));
                assertEquals(on ? c.getString(R.string.desable) : "", text(r[2]));
                assertEquals(on ? R.drawable.colored_border : 0, res(c.findViewById(r[2])));
            }
        }
        // The click checks below use the last activity, the one built with everything off.
        ShadowActivity sa = shadowOf(c);
        int[] rows = {R.id.gpsclick, R.id.wificlick, R.id.bluetoothclick};
        String[] actions = {Settings.ACTION_LOCATION_SOURCE_SETTINGS, Settings.ACTION_WIFI_SETTINGS,
            Settings.ACTION_BLUETOOTH_SETTINGS};
        for (int k = 0; k < 3; k++) {
            c.findViewById(rows[k]).performClick();
            // getNextStartedActivity pops started intents in order, so each click must start its
            // own settings screen.
            assertEquals(actions[k], sa.getNextStartedActivity().getAction());
        }
        ArrayList<View> icon = new ArrayList<>();
        // The info icon is found by its content description rather than by id.
        c.getWindow().getDecorView().findViewsWithText(icon, "Time left info",
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        icon.get(0).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // The dialog's text is compared with a fresh inflation of timeleft_info_dialog, whose root
        // is a TextView.
        assertEquals(((TextView) LayoutInflater.from(c).inflate(R.layout.timeleft_info_dialog, null)).getText(),
                ((TextView) ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0)).getText());
        // Back starts MainActivity and also finishes this activity.
        c.onBackPressed();
        assertEquals(MainActivity.class.getName(), sa.getNextStartedActivity().getComponent().getClassName());
        assertTrue(c.isFinishing());
    }

    @Test
    public void pauseEndsTheTickThread() throws Exception {
        // setup runs the activity to resumed, where tickThread must be alive; after pause the
        // thread has to end within the 5 s join.
        ActivityController<charge> ctl = Robolectric.buildActivity(charge.class).setup();
        Thread t = ctl.get().tickThread;
        assertTrue(t.isAlive());
        ctl.pause();
        t.join(5000);
        assertFalse(t.isAlive());
    }

    @Test
    public void nativeAdLoadsOnlyForPlayInstallers() {
        // Only the first two installer names are expected to get an ad in the slot; any other
        // name, or no installer, leaves the slot empty and loadedAd null.
        String[] installers = {"com.android.vending", "com.google.android.feedback", "com.example.store", null};
        for (int k = 0; k < 4; k++) {
            ctx.getPackageManager().setInstallerPackageName(ctx.getPackageName(), installers[k]);
            c = Robolectric.setupActivity(charge.class);
            // Idling lets the ad load callback run before the slot's children are counted.
            ShadowLooper.idleMainLooper();
            boolean trusted = k < 2;
            assertEquals(trusted ? 1 : 0, ((ViewGroup) c.findViewById(R.id.native_ad_layout)).getChildCount());
            // nat4 is the ad unit id this screen's loaded ad is expected to carry.
            assertEquals(trusted ? "nat4" : null, c.loadedAd == null ? null : c.loadedAd.getAdUnitId());
        }
    }
}
