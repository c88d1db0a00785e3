/*
 * Checks MainActivity as Robolectric sets it up. The nav host shows HomeFragment first, the bottom
 * navigation has three items in order and switches to the dashboard, and one ApplovinOpenAdManager
 * observes the activity lifecycle. The options menu items must start their intents. Clicks go
 * through the shadow activity and their intents are popped from its queue of started activities,
 * so each one is checked right after its click.
 */
package com.gardatra.charginginfo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.Menu;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import com.gardatra.charginginfo.ui.dashboard.DashboardFragment;
import com.gardatra.charginginfo.ui.home.HomeFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.lang.reflect.Field;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MainActivity a = Robolectric.setupActivity(MainActivity.class);

    /**
     * Idles first so pending navigation settles, then takes the first child of the nav host's
     * child fragment manager as the screen on view.
     */
    Fragment shown() {
        ShadowLooper.idleMainLooper();
        return a.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getFragments().get(0);
    }

    void assertTitle(int id) {
        assertEquals(a.getString(id), a.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void launchShowsBarAndNavigation() throws Exception {
        assertTrue(shown() instanceof HomeFragment);
        assertTrue(a.getSupportActionBar().isShowing());
        assertTitle(R.string.title_home);
        BottomNavigationView nav = a.findViewById(R.id.nav_view);
        Menu m = nav.getMenu();
        assertEquals(3, m.size());
        assertEquals(R.id.navigation_home, m.getItem(0).getItemId());
        assertEquals(R.id.navigation_dashboard, m.getItem(1).getItemId());
        assertEquals(R.id.navigation_notifications, m.getItem(2).getItemId());
        nav.findViewById(R.id.navigation_dashboard).performClick();
        assertTrue(shown() instanceof DashboardFragment);
        assertTitle(R.string.title_dashboard);
        assertEquals(R.id.navigation_dashboard, Navigation.findNavController(a, R.id.nav_host_fragment)
                .getCurrentDestination().getId());
        // Reads the lifecycle registry's private mObserverMap by reflection, whose entries are
        // keyed by observer, to count ApplovinOpenAdManager observers; one means it was registered
        // once.
        Field f = a.getLifecycle().getClass().getDeclaredField("mObserverMap");
        f.setAccessible(true);
        int n = 0;
        for (Object e : (Iterable<?>) f.get(a.getLifecycle()))
            if (((Map.Entry<?, ?>) e).getKey() instanceof ApplovinOpenAdManager) n++;
        assertEquals(1, n);
    }

    Intent click(int id) {
        shadowOf(a).clickMenuItem(id);
        return shadowOf(a).getNextStartedActivity();
    }

    void assertView(String uri, Intent i) {
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(uri, i.getDataString());
    }

    @Test
    public void menuItemsStartTheirIntents() {
        Intent i = click(R.id.rateus_menu);
        assertView("market://details?id=com.gardatra.charginginfo", i);
        // The rating intent must carry exactly these three flags and no others.
        assertEquals(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                | Intent.FLAG_ACTIVITY_NO_HISTORY, i.getFlags());
        i = click(R.id.contact_menu);
        assertEquals(Intent.ACTION_SENDTO, i.getAction());
        assertEquals("mailto:support@app.example", i.getDataString());
        assertView("https://privacy.example/policy", click(R.id.privacy_menu));

        // With checkActivities on, starting an intent that nothing resolves throws. Only the web
        // link gets a resolver, so rate-us is expected to survive the market attempt and open the
        // web page instead.
        String web = "http://play.google.com/store/apps/details?id=com.gardatra.charginginfo";
        ResolveInfo r = new ResolveInfo();
        r.activityInfo = new android.content.pm.ActivityInfo();
        r.activityInfo.packageName = r.activityInfo.name = "browser";
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), r);
        shadowOf(a.getApplication()).checkActivities(true);
        assertView(web, click(R.id.rateus_menu));
        // That click leaves no further started intent in the queue beyond the web one.
        assertNull(shadowOf(a).getNextStartedActivity());
        // No mail app: nothing opens and the activity carries on.
        assertNull(click(R.id.contact_menu));
    }
}
