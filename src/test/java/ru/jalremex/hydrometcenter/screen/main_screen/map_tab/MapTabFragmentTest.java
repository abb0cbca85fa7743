/*
 * Exercises the forecast-map tab through the full main activity. It covers loading layer time
 * stamps and tiles from a DataServer, the error stage when the server is down, a recreation while
 * settings is open, and the GPS button with granted permission, without permission and outside
 * coverage. openMapTab builds the activity, optionally stops the server, and switches the bottom
 * navigation to the map page. await and mapOf then read state from the GoogleMap behind the tab's
 * MapView. tearDown takes the map before stopping the activity and waits for its tile requests, so
 * no tile lands in the next test's freshly cleared database.
 */
package ru.jalremex.hydrometcenter.screen.main_screen.map_tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import ru.jalremex.hydrometcenter.App;
import ru.jalremex.hydrometcenter.MainActivity;
import ru.jalremex.hydrometcenter.R;
import ru.jalremex.hydrometcenter.server.DataServer;

@RunWith(RobolectricTestRunner.class)
public class MapTabFragmentTest {
    private DataServer server;
    /**
     * Set only by openMapTab. tearDown calls controller.get() unconditionally, so every test has
     * to open the tab first.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = new DataServer().start(0);
        App app = (App) RuntimeEnvironment.getApplication();
        Executors.newSingleThreadExecutor().submit(() -> app.getHydrometcenterDatabase().clearAllTables()).get();
    }

    @After
    public void tearDown() throws Exception {
        // The map is fetched while the activity is still running, before pause and stop.
        GoogleMap map = mapOf(controller.get());
        controller.pause().stop();
        // server is already null when openMapTab stopped it for the error case.
        if (server != null) server.stop();
        // no tile of this test may reach the next one's database
        map.awaitTileRequests();
    }

    /**
     * The server is stopped only after the activity's views exist. Startup therefore still reaches
     * it, and only the loading that starts once the map page is selected finds it down.
     */
    private MainActivity openMapTab(boolean serverUp) {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        await(() -> activity.findViewById(R.id.bottomNavigationView) != null);
        if (!serverUp) {
            server.stop();
            server = null;
        }
        BottomNavigationView navigation = activity.findViewById(R.id.bottomNavigationView);
        navigation.setSelectedItemId(R.id.page_forecast_map);
        return activity;
    }

    /**
     * getMapAsync delivers its result through the looper, so one idle normally fills the array. If
     * the callback has not run by then, the method returns null.
     */
    private static GoogleMap mapOf(MainActivity activity) {
        GoogleMap[] map = new GoogleMap[1];
        ((MapView) activity.findViewById(R.id.mapView)).getMapAsync(m -> map[0] = m);
        shadowOf(Looper.getMainLooper()).idle();
        return map[0];
    }

    /**
     * Polls for up to 60 seconds, advancing the main looper 50 ms and sleeping 20 ms between
     * checks. If the deadline passes, it fails with "timed out".
     */
    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Counts the MapTile rows whose tileData is non-empty, using raw SQL on the open helper's
     * readable database. Try-with-resources closes the cursor.
     */
    private static long storedTiles(MainActivity activity) {
        App app = (App) activity.getApplication();
        try (Cursor cursor = app.getHydrometcenterDatabase().getOpenHelper().getReadableDatabase()
                .query("SELECT COUNT(*) FROM MapTile WHERE length(tileData) > 0")) {
            cursor.moveToFirst();
            return cursor.getLong(0);
        }
    }

    @Test
    public void loadsTimeStampsAndTheFirstLayersTilesFromTheServer() {
        MainActivity activity = openMapTab(true);
        // The tab counts as loaded once the scroll view is visible and the progress card has
        // turned INVISIBLE.
        await(() -> activity.findViewById(R.id.scrollView) != null
                && activity.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE
                && activity.findViewById(R.id.cardViewProgressbar).getVisibility() == View.INVISIBLE);

        GoogleMap map = mapOf(activity);
        TileOverlay first = map.getTileOverlays().get(0);
        // The first layer's overlay is shown at transparency 0.3.
        assertEquals(0.3f, first.getTransparency(), 0f);
        assertTrue(first.isVisible());
        assertEquals(View.GONE, activity.findViewById(R.id.progressBarLoad).getVisibility());
        // Non-empty stored tiles show that fetched tiles were written to the database.
        assertTrue(storedTiles(activity) > 0);
        // the shading outlives the overlays' rebuild
        assertEquals(1, map.getPolygons().size());

        // the zoom preferences leave room to zoom in from the start zoom 7
        activity.findViewById(R.id.buttonZoomIn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // One tap from the start zoom of 7 must give 8.
        assertEquals(8f, map.getCameraPosition().zoom, 0f);
    }

    @Test
    public void showsTheErrorStageWithoutTimeStamps() {
        MainActivity activity = openMapTab(false);
        await(() -> activity.findViewById(R.id.progressBarError) != null
                && activity.findViewById(R.id.progressBarError).getVisibility() == View.VISIBLE);

        assertEquals(View.GONE, activity.findViewById(R.id.progressBarLoad).getVisibility());
        GoogleMap map = mapOf(activity);
        // With no time stamps, no tile overlay is added at all.
        assertTrue(map.getTileOverlays().isEmpty());
        // the shading keeps the covered area clear
        assertEquals(1, map.getPolygons().get(0).getHoles().size());
    }

    @Test
    public void aRecreationBehindSettingsOpenedFromTheMapTabRestoresSettingsAlone() {
        MainActivity activity = openMapTab(true);
        // the first layer is shown once the time line is laid out
        await(() -> activity.findViewById(R.id.mapView) != null && !mapOf(activity).getTileOverlays().isEmpty()
                && mapOf(activity).getTileOverlays().get(0).isVisible());
        // the map tab's menu removes the main screen
        Fragment main = activity.getSupportFragmentManager().findFragmentByTag("MainFragment");
        // The menu button belongs to the map tab fragment, a child of MainFragment's own manager.
        main.getChildFragmentManager().findFragmentByTag("MapTabFragment").requireView().findViewById(R.id.buttonMenu).performClick();
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("MainFragment") == null);

        // recreate() rebuilds the activity from saved state. Only SettingsFragment may come back,
        // with MainFragment still absent.
        MainActivity recreated = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(recreated.getSupportFragmentManager().findFragmentByTag("MainFragment"));
        assertTrue(recreated.getSupportFragmentManager().findFragmentByTag("SettingsFragment").isVisible());
        // Back from settings must bring the main screen and its navigation back, and the map page
        // must open again after the restore.
        recreated.onBackPressed();
        await(() -> recreated.findViewById(R.id.bottomNavigationView) != null);
        ((BottomNavigationView) recreated.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.page_forecast_map);
        await(() -> recreated.findViewById(R.id.mapView) != null);
    }

    /**
     * Waits for the tab, grants fine location, enables the GPS provider and sets a last-known fix
     * stamped with the current time. It then taps the GPS button and idles once so the work the
     * click posts can run.
     */
    private static MainActivity clickMyLocation(MainActivity activity, double latitude, double longitude) {
        await(() -> activity.findViewById(R.id.scrollView) != null
                && activity.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        activity.findViewById(R.id.buttonGPS).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void myLocationGetsAMarkerAndTheCamera() {
        MainActivity activity = clickMyLocation(openMapTab(true), 59.94, 30.31);

        GoogleMap map = mapOf(activity);
        assertEquals(59.94, map.getMarkers().get(0).getPosition().latitude, 0);
        assertEquals(59.94, map.getCameraPosition().target.latitude, 0);
        // The camera centres on the fix at zoom 8.
        assertEquals(8f, map.getCameraPosition().zoom, 0f);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.buttonGPS).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.progressBarGPS).getVisibility());

        // a refresh of the time stamps on resume keeps the marker
        TileOverlay before = map.getTileOverlays().get(0);
        // Pause and resume refresh the time stamps. A different first overlay object shows that
        // the overlays were rebuilt.
        controller.pause().resume();
        await(() -> !map.getTileOverlays().isEmpty() && map.getTileOverlays().get(0) != before);
        // The rebuild must keep exactly one location marker and one shading polygon.
        assertEquals(1, map.getMarkers().size());
        assertEquals(1, map.getPolygons().size());

        // the map tab's menu removes the main screen, and the location updates end with the tab
        Fragment main = activity.getSupportFragmentManager().findFragmentByTag("MainFragment");
        main.getChildFragmentManager().findFragmentByTag("MapTabFragment").requireView().findViewById(R.id.buttonMenu).performClick();
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // Leaving the tab must unregister every location listener from the LocationManager.
        await(() -> shadowOf(locationManager).getLocationUpdateListeners().isEmpty());
        activity.onBackPressed();
        await(() -> activity.findViewById(R.id.bottomNavigationView) != null);
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.page_forecast_map);
        await(() -> activity.findViewById(R.id.mapView) != null);
    }

    @Test
    public void aFirstTapWithoutThePermissionAsksForIt() {
        MainActivity activity = openMapTab(true);
        await(() -> activity.findViewById(R.id.scrollView) != null
                && activity.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
        // This test grants no permission, so the tap must start the system's permission request
        // activity.
        activity.findViewById(R.id.buttonGPS).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // the system's request, not the app's settings
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void aLocationOutsideTheCoverageIsReported() {
        // Latitude 40.0 lies outside the map's coverage. A toast reports it, no marker is added,
        // and the GPS button stays visible.
        MainActivity activity = clickMyLocation(openMapTab(true), 40.0, 30.31);

        assertEquals("Вы вне зоны покрытия карты", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.buttonGPS).getVisibility());
        assertTrue(mapOf(activity).getMarkers().isEmpty());
    }
}
