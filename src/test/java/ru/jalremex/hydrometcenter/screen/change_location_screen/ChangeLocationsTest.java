/*
 * Drives the place screens through the real activity against the local data server. setUp starts
 * the server, clears the shared database, launches the activity and waits until the title shows
 * Москва. One test searches for a place and picks it. The other puts three recent places in
 * through the interactor, then deletes one, goes back and taps another. The helpers look views up
 * by fragment tag and return null or an empty string while a screen is missing, so runUntil can
 * poll them before the screens exist.
 */
package ru.jalremex.hydrometcenter.screen.change_location_screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import ru.jalremex.hydrometcenter.App;
import ru.jalremex.hydrometcenter.MainActivity;
import ru.jalremex.hydrometcenter.R;
import ru.jalremex.hydrometcenter.interactor.Interactor;
import ru.jalremex.hydrometcenter.server.DataServer;

@RunWith(RobolectricTestRunner.class)
public class ChangeLocationsTest {
    private DataServer server;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        server = new DataServer().start(0);
        // the database is a process-wide singleton that outlives each test's application
        background(() -> {
            ((App) RuntimeEnvironment.getApplication()).getHydrometcenterDatabase().clearAllTables();
            return null;
        });
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        runUntil(() -> title().equals("Москва"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void searchFindsTheCityFirstAndChoosingItMakesItTheCurrentPlace() throws Exception {
        activity.findViewById(R.id.buttonChangeLocation).performClick();
        // Each screen opens asynchronously, so the next view is polled for before it is used.
        runUntil(() -> view("ChangeLocationsFragment", R.id.buttonSearch) != null);
        view("ChangeLocationsFragment", R.id.buttonSearch).performClick();
        runUntil(() -> view("SearchPlaceFragment", R.id.editTextSearch) != null);
        EditText search = view("SearchPlaceFragment", R.id.editTextSearch);

        // The misspelt query must still rank Санкт-Петербург first.
        search.setText("Санкт-Петербрг");
        runUntil(() -> list().getChildCount() > 0);
        assertEquals("Санкт-Петербург", ((TextView) list().getChildAt(0).findViewById(R.id.textViewCity)).getText().toString());

        // the clear button empties the field, and an empty query lists nothing
        view("SearchPlaceFragment", R.id.buttonClean).performClick();
        // Advances the looper clock by 500 ms, so any work due in that span runs before the list
        // size is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(0, list().getAdapter().getItemCount());

        search.setText("Нижний");
        runUntil(() -> list().getChildCount() > 0);
        // Tapping the first card found for Нижний makes it the current place, and the stored id
        // becomes 1720.
        list().getChildAt(0).findViewById(R.id.cardViewPlace).performClick();
        runUntil(() -> title().equals("Нижний Новгород"));
        assertEquals(1720L, app().getSharedPreferencesHelper().getCurrentStationId());
    }

    @Test
    public void recentPlacesTapDeleteAndBackAfterDeletingTheCurrentPlace() throws Exception {
        Interactor interactor = app().getInteractor();
        background(() -> {
            // These three choices give the recent list 1659, 1643, 1720, latest first, with 1659
            // (Москва) as the current place.
            interactor.changePlace(1720);
            interactor.changePlace(1643);
            interactor.changePlace(1659);
            return null;
        });
        activity.findViewById(R.id.buttonChangeLocation).performClick();
        // A child count above 1 means at least two rows are laid out, so rows 0 and 1 can be read
        // and tapped.
        runUntil(() -> list() != null && list().getAdapter().getItemCount() == 3 && list().getChildCount() > 1);
        assertEquals("Москва", city(0));

        // delete the current place, then back switches to the first one left
        list().getChildAt(0).findViewById(R.id.buttonDel).performClick();
        // Deleting the head leaves Санкт-Петербург, station 1643, first.
        runUntil(() -> list().getAdapter().getItemCount() == 2 && city(0).equals("Санкт-Петербург"));
        // Waits until the deletion reaches the database, not only the adapter, before back is
        // pressed.
        runUntil(() -> count(interactor) == 2);
        activity.onBackPressed();
        runUntil(() -> title().equals("Санкт-Петербург"));

        // a tap switches the place
        activity.findViewById(R.id.buttonChangeLocation).performClick();
        runUntil(() -> list() != null && list().getAdapter().getItemCount() == 2 && list().getChildCount() > 1);
        // Row 1 is now station 1720, Нижний Новгород.
        list().getChildAt(1).findViewById(R.id.cardViewPlace).performClick();
        runUntil(() -> title().equals("Нижний Новгород"));
    }

    private App app() {
        return (App) activity.getApplication();
    }

    private int count(Interactor interactor) {
        try {
            // The checked exception is rethrown unchecked because the BooleanSupplier passed to
            // runUntil cannot throw.
            return background(() -> interactor.getHydrometcenterDao().getAllLastStations().size());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // the list of the place screen on top
    private RecyclerView list() {
        // When both fragments hold a list, the search screen's list wins, and the recent-places
        // list is used only without it.
        RecyclerView search = view("SearchPlaceFragment", R.id.recyclerView);
        return search != null ? search : view("ChangeLocationsFragment", R.id.recyclerView);
    }

    private <T extends View> T view(String tag, int id) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        // Returns null while the fragment is absent or has no view yet, so polls can call this
        // early.
        return fragment == null || fragment.getView() == null ? null : fragment.getView().findViewById(id);
    }

    private String city(int row) {
        return ((TextView) list().getChildAt(row).findViewById(R.id.textViewCity)).getText().toString();
    }

    private String title() {
        TextView view = activity.findViewById(R.id.textViewTitle);
        // Returns an empty string rather than null, so title().equals never throws while the title
        // view is missing.
        return view == null || view.getText() == null ? "" : view.getText().toString();
    }

    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        // Polls against a 60 s wall-clock deadline; each round advances the looper clock by 20 ms
        // and sleeps 20 ms so background threads can progress, and the final assert fails on
        // timeout.
        for (long end = System.nanoTime() + 60_000_000_000L; System.nanoTime() < end && !done.getAsBoolean(); ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static <T> T background(Callable<T> job) throws Exception {
        // Uses a fresh executor on each call; get() blocks for the result and rethrows any
        // failure.
        return Executors.newSingleThreadExecutor().submit(job).get();
    }
}
