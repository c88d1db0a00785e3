/*
 * Tests for the home screen of MainActivity. Each check sends a battery broadcast with a set
 * current, then reads back the level, the plug type, the hours and minutes left, the speed label
 * and its colour, and the battery picture. Other checks cover the CurrentUpdater thread's
 * lifetime, the info dialog, and where each card leads, including the usage-access round trip
 * through settings. start() picks the home fragment as the nav host's first child fragment.
 */
package com.gardatra.charginginfo.ui;

import static android.os.BatteryManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.BatteryManager;
import android.os.Process;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gardatra.charginginfo.MainActivity;
import com.gardatra.charginginfo.R;
import com.gardatra.charginginfo.appUsage.deviceinformation;
import com.gardatra.charginginfo.appUsage.usageTracker;
import com.gardatra.charginginfo.charge;
import com.gardatra.charginginfo.ui.home.CurrentUpdater;
import com.gardatra.charginginfo.ui.home.HomeFragment;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** PowerProfile gives 1000 mAh under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    MainActivity a;
    HomeFragment f;

    @Before
    public void start() {
        a = Robolectric.setupActivity(MainActivity.class);
        // Lets the navigation host attach its start fragment before it is looked up.
        ShadowLooper.idleMainLooper();
        f = (HomeFragment) a.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getFragments().get(0);
    }

    /**
     * A scale of 100 makes the level equal to the percentage shown.
     */
    static Intent battery(int level, int plugged, int status) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(EXTRA_PRESENT, true)
                .putExtra(EXTRA_LEVEL, level).putExtra(EXTRA_SCALE, 100)
                .putExtra(EXTRA_PLUGGED, plugged).putExtra(EXTRA_STATUS, status);
    }

    void send(int level, int plugged, int status, int microamps) {
        // The current is set before the broadcast, so it is already in place when the fragment
        // handles it.
        shadowOf((BatteryManager) a.getSystemService(Context.BATTERY_SERVICE))
                .setIntProperty(BATTERY_PROPERTY_CURRENT_NOW, microamps);
        a.sendBroadcast(battery(level, plugged, status));
        ShadowLooper.idleMainLooper();
    }

    String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The hour and minute texts are padded as shown, for example "1 " and " 43 ". When there is no
     * estimate they hold three spaces.
     */
    void status(String level, String plug, String h, String m, int speed, int colour) {
        assertEquals(level, text(R.id.leveldisplay));
        assertEquals(plug, text(R.id.plugedtatus));
        assertEquals(h, text(R.id.reminigHours));
        assertEquals(m, text(R.id.reminigMin));
        assertEquals(a.getString(speed), text(R.id.charge_statu));
        assertEquals(a.getColor(colour), f.chargeStatus.getCurrentTextColor());
    }

    @Test
    public void batteryStatusPluggedAndOnBattery() throws Exception {
        // 40% of 1000 mAh leaves 600 mAh to fill at 350 mA: 1.714 h -> 1 h round(102.86)-60 min.
        send(40, BATTERY_PLUGGED_AC, BATTERY_STATUS_CHARGING, 350000);
        // 350000 µA is 350 mA, which is labelled very_slow in red. The 1500 mA case below gets
        // slow.
        status("40%", "AC charger", "1 ", " 43 ", R.string.very_slow, R.color.red);
        // While charging, the background is an animation, and it must already be running.
        AnimationDrawable anim = (AnimationDrawable) f.batteryImage.getBackground();
        assertTrue(anim.isRunning());

        // On battery: 640 mAh left at -400 mA: 1.6 h -> 1 h 36 min; 64% is the battery5 band.
        send(64, 0, BATTERY_STATUS_DISCHARGING, -400000);
        status("64%", "Not plugged", "1 ", " 36 ", R.string.not_Charging, R.color.white);
        assertEquals(R.drawable.battery5,
                shadowOf(f.batteryImage.getBackground()).getCreatedFromResId());

        // CurrentUpdater sleeps 3 s on its own thread, then posts to the main looper.
        long end = System.currentTimeMillis() + 6000;
        // Polls for up to 6 s, twice the updater's sleep, idling the looper every 100 ms so its
        // posted text can land. -400000 µA shows as -400mA.
        while (!"-400mA".equals(text(R.id.curentmah)) && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("-400mA", text(R.id.curentmah));
    }

    @Test
    public void timeLeftNeedsACurrentInTheRightDirection() {
        // Milliamp readings: -1500 while plugged is 1500 mA; 400 on battery is a 400 mA drain.
        send(40, BATTERY_PLUGGED_AC, BATTERY_STATUS_CHARGING, -1500);
        // 600 mAh to fill at 1500 mA takes 0.4 h, which is 0 h 24 min.
        status("40%", "AC charger", "0 ", " 24 ", R.string.slow, R.color.red);
        send(64, 0, BATTERY_STATUS_DISCHARGING, 400);
        // 640 mAh at a 400 mA drain lasts 1.6 h, which is 1 h 36 min.
        status("64%", "Not plugged", "1 ", " 36 ", R.string.not_Charging, R.color.white);
        // No current: no estimate.
        send(40, BATTERY_PLUGGED_AC, BATTERY_STATUS_CHARGING, 0);
        // Even while plugged, zero current gives the not_Charging label in white.
        status("40%", "AC charger", "   ", "   ", R.string.not_Charging, R.color.white);
        send(64, 0, BATTERY_STATUS_DISCHARGING, 0);
        status("64%", "Not plugged", "   ", "   ", R.string.not_Charging, R.color.white);
    }

    @Test
    public void oneCurrentUpdaterPerViewEndsWithIt() throws Exception {
        // Two broadcasts still leave only one CurrentUpdater bound to this fragment.
        send(50, 0, BATTERY_STATUS_DISCHARGING, -400000);
        send(50, 0, BATTERY_STATUS_DISCHARGING, -400000);
        List<Thread> u = new ArrayList<>();
        // Scans every live thread and keeps the updaters whose fragment is f.
        for (Thread t : Thread.getAllStackTraces().keySet())
            if (t instanceof CurrentUpdater && ((CurrentUpdater) t).fragment == f) u.add(t);
        assertEquals(1, u.size());
        // Leaving the home screen must end the updater, which the join of up to 5 s then confirms.
        a.findViewById(R.id.navigation_dashboard).performClick();
        ShadowLooper.idleMainLooper();
        u.get(0).join(5000);
        assertFalse(u.get(0).isAlive());
    }

    String dialogText() {
        a.findViewById(R.id.TimeLeftInfo).performClick();
        // The dialog's message is the first child of its content view.
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        return ((TextView) content.getChildAt(0)).getText().toString();
    }

    @Test
    public void infoDialogMatchesPlugState() {
        // Unplugged, the message is about running down to empty. Plugged into USB, it is about
        // charging to full.
        send(50, 0, BATTERY_STATUS_DISCHARGING, -400000);
        assertTrue(dialogText().contains("until the battery is empty"));
        send(50, BATTERY_PLUGGED_USB, BATTERY_STATUS_CHARGING, 400000);
        assertTrue(dialogText().contains("until the battery is fully charged"));
    }

    void assertOpened(Class<?> c) {
        // Takes the oldest activity started and not yet read, and checks which class it targets.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertNotNull(i);
        assertEquals(c.getName(), i.getComponent().getClassName());
    }

    void usageAccess(int mode) {
        // Sets the usage-stats app-op for this app's own uid and package.
        shadowOf((AppOpsManager) a.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), a.getPackageName(), mode);
    }

    @Test
    public void detectDeviceInfoAndAppUsage() {
        ShadowActivity sa = shadowOf(a);
        a.findViewById(R.id.detect).performClick();
        assertOpened(charge.class);
        a.findViewById(R.id.carteview_Device_info).performClick();
        assertOpened(deviceinformation.class);

        // No usage access (Robolectric's default is MODE_ALLOWED): settings for result 100; a
        // result while still denied opens nothing.
        usageAccess(AppOpsManager.MODE_DEFAULT);
        a.findViewById(R.id.carteview_App_Usage).performClick();
        ShadowActivity.IntentForResult r = sa.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, r.intent.getAction());
        // A support fragment's request code keeps the fragment's own code in its low 16 bits. The
        // higher bits identify the fragment.
        assertEquals(100, r.requestCode & 0xffff);
        // Drops the same settings intent from the plain started list, so the next null check sees
        // only what the result started.
        sa.getNextStartedActivity();
        // The result goes back through the activity to the fragment's onActivityResult.
        sa.receiveResult(r.intent, Activity.RESULT_CANCELED, null);
        assertNull(sa.getNextStartedActivity());

        // Access granted in settings: the result opens the tracker, and so does the card.
        a.findViewById(R.id.carteview_App_Usage).performClick();
        r = sa.getNextStartedActivityForResult();
        sa.getNextStartedActivity();
        usageAccess(AppOpsManager.MODE_ALLOWED);
        sa.receiveResult(r.intent, Activity.RESULT_OK, null);
        assertOpened(usageTracker.class);
        a.findViewById(R.id.carteview_App_Usage).performClick();
        assertOpened(usageTracker.class);
        // Any request code other than 100 starts nothing, even with RESULT_OK.
        f.onActivityResult(99, Activity.RESULT_OK, null);
        assertNull(sa.getNextStartedActivity());
    }
}
