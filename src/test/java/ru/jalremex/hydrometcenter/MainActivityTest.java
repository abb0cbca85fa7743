/*
 * Drives MainActivity end to end under Robolectric against a local DataServer. The tests cover
 * first start with and without the server, home-tab refreshes that succeed or fail, a tab switch
 * through the Interactor, and leaving the warnings screen with back. The app's io-thread work runs
 * for real, so each test polls the UI with runUntil while advancing the main looper, and reaches
 * the database only through background. The database is wiped before every test, and a server
 * still running is stopped afterwards.
 */
package ru.jalremex.hydrometcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import ru.jalremex.hydrometcenter.database.HydrometcenterDao;
import ru.jalremex.hydrometcenter.database.entity.WeatherData;
import ru.jalremex.hydrometcenter.server.DataServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private DataServer server;

    @Before
    public void setUp() throws Exception {
        // the database is a process-wide singleton that outlives each test's application
        background(() -> {
            ((App) RuntimeEnvironment.getApplication()).getHydrometcenterDatabase().clearAllTables();
            return null;
        });
    }

    @After
    public void tearDown() {
        // Tests that stop the server themselves null the field, so it is not stopped a second time
        // here.
        if (server != null) server.stop();
    }

    @Test
    public void firstStartLoadsTheStationsAndShowsTheDefaultStationOnTheHomeTab() throws Exception {
        // Started before the activity is built, because onCreate launches the first-run catalogue
        // request at once.
        server = new DataServer().start(0);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // setup() only runs the lifecycle; the catalogue and weather data arrive later from io
        // threads, so the test waits for the home tab.
        runUntil(() -> homeShowsData(activity));

        assertEquals("Москва", text(activity, R.id.textViewTitle));
        assertFalse(text(activity, R.id.currentTemp).isEmpty());
        assertTrue(((RecyclerView) activity.findViewById(R.id.recyclerViewForecastDetailed)).getAdapter().getItemCount() >= 4);
        assertEquals(View.GONE, activity.binding.linearLayoutProgressBar.getVisibility());
        App app = (App) activity.getApplication();
        assertFalse(app.getSharedPreferencesHelper().isFirstRun());
        // The first-run load marks the default current station as the last station. The test
        // expects that to be 1659, the station whose rows the later checks read.
        assertEquals(1659L, (long) background(() -> app.getHydrometcenterDatabase().hydrometcenterDao().getLastStation().getId()));

        // the week list's first block: its 00:00 row is the night's, its 12:00 row the day's
        Calendar midnight = Calendar.getInstance();
        // From 21:00 on, the midnight to match is taken from the next day.
        if (midnight.get(Calendar.HOUR_OF_DAY) >= 21) midnight.add(Calendar.DAY_OF_MONTH, 1);
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        String night = null, day = null;
        // Kind 2 holds the weekly rows. Only rows exactly at that midnight or twelve hours after
        // it set the expected strings.
        for (WeatherData row : background(() -> app.getHydrometcenterDatabase().hydrometcenterDao().getWeatherData(2, 1659))) {
            long diff = row.getDateTime().getTimeInMillis() - midnight.getTimeInMillis();
            if (diff == 0) night = "Ночью " + row.getFormattedTemp();
            if (diff == 12 * 3600000L) day = "Днем " + row.getFormattedTemp();
        }
        View block = activity.findViewById(R.id.asd1);
        // The view named forecastDay is expected to carry the night line, and forecastNight the
        // day line.
        assertEquals(night, ((TextView) block.findViewById(R.id.forecastDay).findViewById(R.id.tempTextView)).getText().toString());
        assertEquals(day, ((TextView) block.findViewById(R.id.forecastNight).findViewById(R.id.tempTextView)).getText().toString());
    }

    @Test
    public void firstStartWithTheServerDownShowsTheErrorView() throws Exception {
        server = new DataServer().start(0);
        // Stopping at once leaves nothing listening where the app sends its requests, so the
        // first-run load fails.
        server.stop();
        server = null;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        runUntil(() -> activity.binding.linearLayoutError.getVisibility() == View.VISIBLE);

        assertEquals(View.GONE, activity.binding.linearLayoutProgressBar.getVisibility());
        // MainFragment is added under its simple class name, so its absence shows showMainFragment
        // never ran.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("MainFragment"));
        // Still set because only the success callback clears the first-run flag.
        assertTrue(((App) activity.getApplication()).getSharedPreferencesHelper().isFirstRun());
    }

    @Test
    public void refreshOnTheHomeTabReplacesTheDataAndShowsTheBadge() throws Exception {
        server = new DataServer().start(0);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        runUntil(() -> homeShowsData(activity));
        App app = (App) activity.getApplication();
        HydrometcenterDao dao = app.getHydrometcenterDatabase().hydrometcenterDao();
        // The temperature from the server's data, used to prove later that the refresh replaced
        // the edited row.
        String temp = text(activity, R.id.currentTemp);

        // a stored current weather that the server would not send, from an update an hour ago
        background(() -> {
            WeatherData cur = dao.getWeatherData(0, 1659).get(0);
            cur.setTemperature(-77.0);
            dao.insertWeatherData(cur);
            return null;
        });
        Calendar hourAgo = Calendar.getInstance();
        hourAgo.add(Calendar.HOUR, -1);
        app.getSharedPreferencesHelper().setDataUpdateDate(hourAgo, 1659);
        background(() -> {
            // requestWeatherData reads the DAO, so it runs off the main thread. Its emissions are
            // delivered on the main looper, which runUntil advances.
            app.getInteractor().requestWeatherData();
            return null;
        });
        // the first update's badge is gone
        runUntil(() -> text(activity, R.id.currentTemp).contains("77")
                && activity.findViewById(R.id.swipeRefreshLayoutStatusDone).getVisibility() == View.GONE);

        activity.findViewById(R.id.buttonUpdate).performClick();
        runUntil(() -> activity.findViewById(R.id.swipeRefreshLayoutStatusDone).getVisibility() == View.VISIBLE
                && text(activity, R.id.currentTemp).equals(temp));
        // The update date of station 1659 was rewritten by this refresh within the last minute.
        assertTrue(Calendar.getInstance().getTimeInMillis() - app.getInteractor().getLastDataUpdateTimes().getTimeInMillis() < 60000);
    }

    @Test
    public void aFailedRefreshRetriesOnceThenShowsTheErrorBadgeAndTheStaleDataCards() throws Exception {
        server = new DataServer().start(0);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Also waits for the badge of the automatic first update to clear, so the statuses
        // collected below start from the click.
        runUntil(() -> homeShowsData(activity)
                && activity.findViewById(R.id.swipeRefreshLayoutStatusDone).getVisibility() == View.GONE);
        App app = (App) activity.getApplication();
        List<Integer> statuses = new ArrayList<>();
        // updateDataStatus does not replay, so the list receives only statuses emitted after this
        // point.
        app.getInteractor().getUpdateDataStatusObservable().subscribe(statuses::add);
        server.stop();
        server = null;
        Calendar dayAgo = Calendar.getInstance();
        dayAgo.add(Calendar.HOUR, -25);
        // An update more than a day old, for the stale-data card checked below.
        app.getSharedPreferencesHelper().setDataUpdateDate(dayAgo, 1659);

        activity.findViewById(R.id.buttonUpdate).performClick();
        runUntil(() -> activity.findViewById(R.id.swipeRefreshLayoutStatusError).getVisibility() == View.VISIBLE);
        // Two attempts, each reporting 0 and then 2: the click's own update and a single retry.
        assertEquals(Arrays.asList(0, 2, 0, 2), statuses);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cardViewNotif).getVisibility());
        assertTrue(homeShowsData(activity));
    }

    @Test
    public void theInteractorsItemIdSwitchesTheMainScreenToTheMapTab() throws Exception {
        server = new DataServer().start(0);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        runUntil(() -> homeShowsData(activity));
        Fragment main = activity.getSupportFragmentManager().findFragmentByTag("MainFragment");

        ((App) activity.getApplication()).getInteractor().setItemId(R.id.page_forecast_map);
        runUntil(() -> {
            Fragment map = main.getChildFragmentManager().findFragmentByTag("MapTabFragment");
            return map != null && map.isVisible();
        });
        // The home tab stays added but hidden while the map tab is shown.
        assertTrue(main.getChildFragmentManager().findFragmentByTag("HomeTabFragment").isHidden());
        assertEquals(R.id.page_forecast_map, ((BottomNavigationView) activity.findViewById(R.id.bottomNavigationView)).getSelectedItemId());
    }

    @Test
    public void backFromTheWarningsScreenReturnsToTheMainScreen() throws Exception {
        server = new DataServer().start(0);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        runUntil(() -> homeShowsData(activity));
        Fragment main = activity.getSupportFragmentManager().findFragmentByTag("MainFragment");

        // Opens the warnings screen in the activity's container, with the main screen hidden
        // behind it.
        activity.findViewById(R.id.cardViewWeatherWarnings).performClick();
        runUntil(() -> {
            Fragment warnings = activity.getSupportFragmentManager().findFragmentByTag("WarningsFragment");
            return warnings != null && warnings.isVisible() && main.isHidden();
        });

        // The first press is consumed on the way back to the main screen, so the activity keeps
        // running.
        activity.onBackPressed();
        runUntil(() -> main.isVisible() && activity.getSupportFragmentManager().findFragmentByTag("WarningsFragment") == null);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        // The second press finds no screen that consumes it, so the activity's own handling
        // finishes it.
        assertTrue(activity.isFinishing());
    }

    static boolean homeShowsData(MainActivity activity) {
        // isShown needs every ancestor to be visible too, so a view inside a hidden tab counts as
        // not shown.
        View forecast = activity.findViewById(R.id.constraintLayoutForecast);
        return forecast != null && forecast.isShown() && !text(activity, R.id.textViewTitle).isEmpty()
                && activity.findViewById(R.id.constraintLayoutCurrentWeather).isShown()
                && activity.findViewById(R.id.constraintLayoutForecastDetailed).isShown();
    }

    static String text(MainActivity activity, int id) {
        TextView view = activity.findViewById(id);
        // A missing view or a null text both read as "", so callers can compare without null
        // checks.
        return view == null || view.getText() == null ? "" : view.getText().toString();
    }

    // runs the main looper, its clock keeping pace, until done, while the background threads work
    static void runUntil(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of 20 ms of looper time plus 20 ms of real sleep, about ten seconds
        // of waiting. The final assertTrue turns a timeout into a test failure.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    // DAO calls are not allowed on the main thread
    static <T> T background(Callable<T> job) throws Exception {
        // A new single-thread executor on each call. get blocks until the job ends and rethrows
        // the job's exception wrapped in ExecutionException.
        return Executors.newSingleThreadExecutor().submit(job).get();
    }
}
