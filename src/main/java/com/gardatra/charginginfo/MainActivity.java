/*
 * Hosts the app's bottom navigation with three top-level destinations, starts the ad SDK and
 * attaches the open-ad observer to its lifecycle. The options menu offers rating in the store,
 * contacting support by mail and opening the privacy page. Each of these goes through
 * startActivitySafely, with fallbacks on ActivityNotFoundException. As an ad listener it counts
 * failed loads and waits longer after each one.
 */
package com.gardatra.charginginfo;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.safedk.android.utils.Logger;

import java.util.concurrent.TimeUnit;

public class MainActivity extends AppCompatActivity implements MaxAdListener {

    public static final int INITIAL_RETRY_COUNT = 0;
    /**
     * Number of failed loads since the last successful one; onAdLoaded sets it back to 0 and it
     * sets the backoff delay.
     */
    public int retryAttempt;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        BottomNavigationView navView = findViewById(R.id.nav_view);
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(
                R.id.navigation_home, R.id.navigation_dashboard, R.id.navigation_notifications)
                .build();
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        // Because all three ids are top-level destinations, the action bar shows no Up arrow on
        // any of them, only the title.
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        NavigationUI.setupWithNavController(navView, navController);

        AppLovinSdk.initializeSdk(this, new SdkInitListener());
        // From here on ApplovinOpenAdManager.onStart is called whenever this activity starts.
        getLifecycle().addObserver(new ApplovinOpenAdManager());
    }

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.bar_menu, menu);

        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {

        final int id = item.getItemId();
        if (id == R.id.rateus_menu) {
            // The store app's scheme is tried first; if no app handles it, startActivity throws
            // and the web store page is opened instead, without the extra flags.
            final Uri uri = Uri.parse("market://details?id=" + getPackageName());
            final Intent intent = new Intent("android.intent.action.VIEW", uri);
            // Opens the target in its own new document task that is not kept in the back stack
            // after the user leaves it.
            intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_NO_HISTORY);
            try {
                startActivitySafely(this, intent);
            } catch (final ActivityNotFoundException e) {
                startActivitySafely(this, new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        } else {
            if (id == R.id.contact_menu) {
                // SENDTO with a mailto address lets only mail apps answer the intent.
                final Intent intent2 = new Intent("android.intent.action.SENDTO");
                intent2.setData(Uri.parse("mailto:support@app.example"));
                try {
                    startActivitySafely(this, intent2);
                } catch (final ActivityNotFoundException e) {
                    // No mail app: the menu item does nothing.
                    e.printStackTrace();
                }
            } else if (id == R.id.privacy_menu) {
                final Uri parse = Uri.parse("https://privacy.example/policy");
                final Intent intent3 = new Intent("android.intent.action.VIEW", parse);
                intent3.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_NO_HISTORY);
                try {
                    startActivitySafely(this, intent3);
                } catch (final ActivityNotFoundException e2) {
                    try {
                        startActivitySafely(this, new Intent("android.intent.action.VIEW", Uri.parse("https://privacy.example/policy")));
                    } catch (final ActivityNotFoundException e3) {
                        // The fallback is the same address without the flags; with no browser it
                        // fails the same way.
                        e3.printStackTrace();
                    }
                }
            }
        }
        // Every item, handled or not, still goes to the base class, whose answer becomes the
        // return value.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Logs through Logger.d, then returns silently on a null intent. A non-null intent goes
     * straight to startActivity, so ActivityNotFoundException reaches the caller, and the catch
     * blocks above depend on that.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }


    @Override
    public final void onAdLoaded(MaxAd ad) {
        // Reset retry attempt
        retryAttempt = 0;
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        // The counter rises before the delay is worked out, so the first failure already waits 2
        // seconds and not 1.
        retryAttempt++;
        // The exponent is capped at 6. The third failure waits 2^3 = 8 s = 8000 ms, and every
        // failure from the sixth on waits 2^6 = 64 s = 64000 ms.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));

        // A Handler built without a Looper binds to the calling thread's looper, so the delayed
        // task runs on that thread.
        new Handler().postDelayed(() -> {
            throw null;
        }, delayMillis);
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        throw null;
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        throw null;
    }
}
