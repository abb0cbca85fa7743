/*
 * Drives the main activity under Robolectric through the station picker. The test goes from the
 * change-location button to the map screen, checks that recreating the activity reloads the
 * retained map fragment's stations without doubling its markers, then taps one station marker and
 * saves it as the current place. Every step waits through await, which runs the main looper in
 * short slices so background loading can post its results back. setUp starts a DataServer and
 * empties the database. The test itself builds the activity, which tearDown then pauses and stops.
 */
package ru.jalremex.hydrometcenter.screen.change_location_screen.OnMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Marker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import ru.jalremex.hydrometcenter.App;
import ru.jalremex.hydrometcenter.MainActivity;
import ru.jalremex.hydrometcenter.R;
import ru.jalremex.hydrometcenter.database.entity.Station;
import ru.jalremex.hydrometcenter.server.DataServer;

@RunWith(RobolectricTestRunner.class)
public class ChooseStationOnMapFragmentTest {
    private DataServer server;
    /**
     * Set inside the test rather than in setUp. tearDown dereferences it, so every test must
     * assign it.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = new DataServer().start(0);
        // the database is a process-wide singleton that outlives each test's application
        App app = (App) RuntimeEnvironment.getApplication();
        // The clear runs on a worker thread because Room's clearAllTables rejects the main thread,
        // and get() blocks until the tables are empty.
        Executors.newSingleThreadExecutor().submit(() -> app.getHydrometcenterDatabase().clearAllTables()).get();
    }

    @After
    public void tearDown() {
        controller.pause().stop();
        server.stop();
    }

    /**
     * Polls the condition for up to 60 seconds of wall time. Between checks it advances the paused
     * main looper by 50 ms so posted and delayed work runs, then sleeps 20 ms to let worker
     * threads progress. A condition still false at the deadline fails the test with "timed out".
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
     * Looks the fragment up by tag in the activity's top-level manager. It returns null until the
     * fragment's transaction has been committed.
     */
    private Fragment fragment(String tag) {
        return controller.get().getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void aTappedStationIsSavedAsTheCurrentPlace() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Fragments are attached through looper work, so the button can appear only after some
        // idling.
        await(() -> activity.findViewById(R.id.buttonChangeLocation) != null);
        activity.findViewById(R.id.buttonChangeLocation).performClick();
        await(() -> fragment("ChangeLocationsFragment") != null && fragment("ChangeLocationsFragment").getView() != null);
        fragment("ChangeLocationsFragment").requireView().findViewById(R.id.buttonMap).performClick();
        await(() -> fragment("ChooseStationOnMapFragment") != null && fragment("ChooseStationOnMapFragment").getView() != null);
        View screen = fragment("ChooseStationOnMapFragment").requireView();
        // A one-element array lets the map callback lambda hand the instance out, since a lambda
        // can only capture effectively final locals.
        GoogleMap[] map = new GoogleMap[1];
        ((MapView) screen.findViewById(R.id.mapView)).getMapAsync(m -> map[0] = m);
        // Two or more markers means the stations are drawn, which the marker tap further down
        // relies on.
        await(() -> map[0] != null && map[0].getMarkers().size() >= 2);

        // a recreation loads the stations of the retained screen again, each once
        int markers = map[0].getMarkers().size();
        // The same fragment instance survives the recreation. Its stations list is therefore read
        // now and compared by reference after the recreation.
        ChooseStationOnMapFragment retained = (ChooseStationOnMapFragment) fragment("ChooseStationOnMapFragment");
        List<Station> loaded = retained.stations;
        controller.recreate();
        // A new list reference shows that the reload ran. The extra one-second wait gives any
        // further load that would add duplicate markers time to arrive.
        await(() -> retained.stations != loaded);
        long end = System.currentTimeMillis() + 1000;
        await(() -> System.currentTimeMillis() > end);
        screen = retained.requireView();
        // Cleared so that the next await waits for the callback from the recreated view's MapView,
        // not for the old map.
        map[0] = null;
        ((MapView) screen.findViewById(R.id.mapView)).getMapAsync(m -> map[0] = m);
        await(() -> map[0] != null);
        // A marker count equal to the one before the recreation means each station is drawn once,
        // not once per load.
        assertEquals(markers, map[0].getMarkers().size());

        // Moscow is the current station; Klin lies in the same view
        Marker klin = null;
        // Picks the marker by exact latitude 56.33. If no marker matches, klin stays null.
        for (Marker marker : map[0].getMarkers()) {
            if (marker.getPosition().latitude == 56.33) klin = marker;
        }
        // The tap must select the station: the city label shows its name and the save button
        // becomes enabled.
        assertTrue(map[0].clickMarker(klin));
        assertEquals("Клин", ((TextView) screen.findViewById(R.id.textViewCity)).getText().toString());
        assertTrue(screen.findViewById(R.id.buttonSave).isEnabled());

        screen.findViewById(R.id.buttonSave).performClick();
        App app = (App) activity.getApplication();
        // Saving closes the picker and stores the tapped station as the current one. Both finish
        // asynchronously, so the test polls until the fragment is gone and the stored id is 1662.
        await(() -> fragment("ChooseStationOnMapFragment") == null && app.getSharedPreferencesHelper().getCurrentStationId() == 1662);
        assertTrue(fragment("MainFragment").isVisible());
    }
}
