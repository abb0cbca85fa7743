/*
 * Drives the settings screen reached from the home tab's menu button. It covers choosing the dark
 * theme, the three-hourly strip after a theme-triggered recreation, the terms WebView, the contact
 * intent and the forecast notifications sub-screen. setUp starts a DataServer, empties the shared
 * database, builds the main activity and waits until SettingsFragment is visible. runUntil keeps
 * the main looper running while background work finishes. tearDown resets the process-wide night
 * mode so a chosen theme does not leak into later tests.
 */
package ru.jalremex.hydrometcenter.screen.settings_screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collection;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import ru.jalremex.hydrometcenter.App;
import ru.jalremex.hydrometcenter.MainActivity;
import ru.jalremex.hydrometcenter.R;
import ru.jalremex.hydrometcenter.server.DataServer;

// The settings screen, opened from the home tab's menu button
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private DataServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    /**
     * The settings fragment found in setUp. Tests act on its view, and it is replaced only if the
     * activity is recreated.
     */
    private Fragment settings;

    @Before
    public void setUp() throws Exception {
        server = new DataServer().start(0);
        // the database is a process-wide singleton that outlives each test's application
        App app = (App) RuntimeEnvironment.getApplication();
        Executors.newSingleThreadExecutor().submit(() -> app.getHydrometcenterDatabase().clearAllTables()).get();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        runUntil(() -> activity.findViewById(R.id.buttonMenu) != null);
        activity.findViewById(R.id.buttonMenu).performClick();
        settings = waitForFragment("SettingsFragment");
    }

    @After
    public void tearDown() {
        server.stop();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
    }

    @Test
    public void theDarkThemeIsStoredAppliedAndAppliedAgainAtTheNextStart() {
        assertEquals("Версия 1.0 © 2024 Example Forecasts", ((TextView) settings.requireView().findViewById(R.id.imageViewLogoVersion)).getText().toString());
        settings.requireView().findViewById(R.id.buttonTheme).performClick();
        // The theme button opens an AlertDialog list. Clicking position 1 picks its second item.
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(null, 1, 1);

        App app = (App) activity.getApplication();
        // Choice 1 is stored as theme 1 and applied as MODE_NIGHT_YES.
        assertEquals(1, app.getSharedPreferencesHelper().getTheme());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // Resetting night mode and running App.onCreate again mimics a fresh start, which must
        // reapply the stored theme.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
        app.onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void afterAThemeChangeBackShowsTheThreeHourlyStrip() throws Exception {
        App app = (App) activity.getApplication();
        // Waits until the interactor reports update times before the theme change recreates the
        // activity.
        runUntil(() -> app.getInteractor().getLastDataUpdateTimes() != null);
        // AppCompat recreates every activity that it still holds, those of earlier tests in this JVM too
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).removeIf(ref -> ((WeakReference<?>) ref).get() != activity.getDelegate());
        settings.requireView().findViewById(R.id.buttonTheme).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // The controller holds a new activity once AppCompat has recreated it.
        runUntil(() -> controller.get() != activity);

        activity = controller.get();
        // Back from settings on the recreated activity must show the strip with items that have
        // been laid out to a positive width.
        activity.onBackPressed();
        RecyclerView strip = activity.findViewById(R.id.recyclerViewForecastDetailed);
        runUntil(() -> strip.isShown() && strip.getChildCount() > 0);
        assertTrue(strip.getChildAt(0).getWidth() > 0);
    }

    @Test
    public void theTermsScreenLoadsItsAsset() throws Exception {
        settings.requireView().findViewById(R.id.buttonTerms).performClick();
        WebView webView = waitForFragment("TermsFragment").requireView().findViewById(R.id.webView);

        assertEquals("file:///android_asset/terms.html", shadowOf(webView).getLastLoadedUrl());
        // The asset itself must exist, and its first byte read must be positive, so the file is
        // not empty.
        assertTrue(activity.getAssets().open("terms.html").read() > 0);

        // back to settings; the button opens the terms again
        activity.onBackPressed();
        runUntil(() -> settings.isVisible());
        // Reopening the terms after going back must work again.
        settings.requireView().findViewById(R.id.buttonTerms).performClick();
        waitForFragment("TermsFragment");
    }

    @Test
    public void theContactButtonOpensItsAddressInABrowser() {
        settings.requireView().findViewById(R.id.buttonContact).performClick();
        // The contact button starts an ACTION_VIEW intent carrying its address as data.
        Intent intent = shadowOf(activity).getNextStartedActivity();

        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://forecast-portal.example/contact", intent.getDataString());
    }

    @Test
    public void theForecastNotificationsButtonOpensItsScreenAndBackReturnsToSettings() throws Exception {
        settings.requireView().findViewById(R.id.buttonNotificationsForecast).performClick();
        Fragment forecast = waitForFragment("ForecastNotificationsFragment");
        // Opening the notifications screen hides settings instead of removing it. That screen's
        // back button then removes it and shows settings again.
        assertTrue(settings.isHidden());

        forecast.requireView().findViewById(R.id.buttonBack).performClick();
        runUntil(() -> settings.isVisible());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("ForecastNotificationsFragment"));
    }

    /**
     * Waits until the tagged fragment is added and visible, then looks it up again to return it.
     */
    private Fragment waitForFragment(String tag) throws InterruptedException {
        runUntil(() -> {
            Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
            return fragment != null && fragment.isVisible();
        });
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    // runs the main looper while the background threads work
    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        // Runs at most 500 rounds of 20 ms of looper time plus a 20 ms sleep, roughly ten seconds
        // or more. The final assert fails the test if the condition never held.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
