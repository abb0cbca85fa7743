/*
 * Robolectric tests of the standard home-screen widget against a local DataServer. setUp empties
 * the shared database and stores the server's station list on a worker thread; each test then
 * places a widget through ShadowAppWidgetManager and polls the text of its rendered view. The
 * tests cover the current station and the update button, a place picked in WidgetSettingsActivity,
 * and a stopped server, where the widget must show rows that were already stored.
 */
package ru.jalremex.hydrometcenter.widget.standard_widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobScheduler;
import android.appwidget.AppWidgetManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.Calendar;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import ru.jalremex.hydrometcenter.App;
import ru.jalremex.hydrometcenter.R;
import ru.jalremex.hydrometcenter.WidgetSettingsActivity;
import ru.jalremex.hydrometcenter.database.HydrometcenterDao;
import ru.jalremex.hydrometcenter.helpers.SharedPreferencesHelper;
import ru.jalremex.hydrometcenter.screen.settings_screen.notifications_settings_screen.WarningsNotifJobService;
import ru.jalremex.hydrometcenter.server.DataServer;

@RunWith(RobolectricTestRunner.class)
public class StandardWidgetTest {
    private DataServer server;
    private App app;
    private HydrometcenterDao dao;
    private SharedPreferencesHelper prefs;
    private ShadowAppWidgetManager widgets;

    @Before
    public void setUp() throws Exception {
        server = new DataServer().start(0);
        app = (App) RuntimeEnvironment.getApplication();
        dao = app.getHydrometcenterDatabase().hydrometcenterDao();
        prefs = app.getSharedPreferencesHelper();
        // the database is a process-wide singleton that outlives each test's application
        background(() -> app.getHydrometcenterDatabase().clearAllTables());
        // Runs after the server has started and after the clearing, so the tables hold only this
        // station list.
        background(() -> dao.insertStationsList(app.getHydrometcentreApiClient().requestStations()));
        widgets = shadowOf(AppWidgetManager.getInstance(app));
    }

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    @Test
    public void onUpdateShowsTheCurrentStationAndTheUpdateButtonFetchesAgain() throws Exception {
        // Set before the widget is created, so its first update already shows station 1643.
        prefs.setCurrentStationId(1643L);
        int id = widgets.createWidget(StandardWidget.class, R.layout.widget_standard);
        awaitText(id, R.id.placeName, " Санкт-Петербург");
        // The expected value is read from the first stored weather row of station 1643, on a
        // worker thread.
        assertEquals(currentTemp(1643), text(id, R.id.curWeatherTemp));

        // placing it scheduled the update job, which turning the warnings off (their job cancelled) leaves
        JobScheduler jobs = app.getSystemService(JobScheduler.class);
        jobs.cancel(WarningsNotifJobService.JOB_ID);
        // 15 × 60 × 1000 = 900000 ms, which is a 15-minute period.
        assertEquals(15 * 60 * 1000, jobs.getPendingJob(UpdateStandardWidgetJobService.JOB_ID).getIntervalMillis());

        // once the stored data is older than its window, the update button fetches again
        Calendar old = Calendar.getInstance();
        old.add(Calendar.MINUTE, -5);
        prefs.setWeeklyForecastUpdateTime(old, 1643);
        widgets.getViewFor(id).findViewById(R.id.curWeatherUpdate).performClick();
        // after() is strict, so this holds only once a fetch has written an update time newer than
        // the one set five minutes back.
        runUntil(() -> prefs.getWeeklyForecastUpdateTime(1643).after(old));
        awaitText(id, R.id.placeName, " Санкт-Петербург");
    }

    @Test
    public void afterAPlaceIsPickedInWidgetSettingsTheWidgetShowsIt() throws Exception {
        // Both changes run off the main thread in this order, and the widget is then expected to
        // show Москва, the later one.
        background(() -> {
            app.getInteractor().changePlace(1643);
            app.getInteractor().changePlace(1659);
        });
        int id = widgets.createWidget(StandardWidget.class, R.layout.widget_standard);
        awaitText(id, R.id.placeName, " Москва");

        ActivityController<WidgetSettingsActivity> settings = Robolectric.buildActivity(WidgetSettingsActivity.class).setup();
        RecyclerView places = settings.get().findViewById(R.id.recyclerView);
        runUntil(() -> places.getChildCount() > 1);
        places.getChildAt(1).findViewById(R.id.cardViewPlace).performClick();
        runUntil(() -> prefs.getCurrentStationId() == 1643);
        settings.pause();
        awaitText(id, R.id.placeName, " Санкт-Петербург");
    }

    @Test
    public void withTheServerDownTheWidgetShowsTheStoredData() throws Exception {
        // Fills the database for station 1659 while the server is still up.
        background(() -> app.getStandardWidgetDataHelper().updateData(1659));
        String stored = currentTemp(1659);
        server.stop();
        // Set to null so that tearDown does not stop the server a second time.
        server = null;
        // With the update time cleared and the server gone, the assertions require the widget to
        // show the stored rows captured just above.
        prefs.setWeeklyForecastUpdateTime(null, 1659);

        int id = widgets.createWidget(StandardWidget.class, R.layout.widget_standard);
        awaitText(id, R.id.placeName, " Москва");
        assertEquals(stored, text(id, R.id.curWeatherTemp));
    }

    private String currentTemp(long stationId) throws Exception {
        // Only the first row of getWeatherData is used, so an empty result throws
        // IndexOutOfBoundsException.
        return background(() -> dao.getWeatherData(0, stationId).get(0).getFormattedTemp());
    }

    private String text(int widgetId, int viewId) {
        return ((TextView) widgets.getViewFor(widgetId).findViewById(viewId)).getText().toString();
    }

    private void awaitText(int widgetId, int viewId, String expected) throws InterruptedException {
        runUntil(() -> expected.equals(text(widgetId, viewId)));
    }

    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        // Waits up to 60 s on the monotonic nanoTime clock; each round sleeps 50 ms and then runs
        // the main-looper tasks that are due, which gives roughly 1200 rounds at most.
        for (long end = System.nanoTime() + 60_000_000_000L; System.nanoTime() < end && !done.getAsBoolean(); ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * A new executor is made for each call and shut down in finally even when the job fails; get()
     * blocks and rethrows any failure wrapped in ExecutionException.
     */
    private static <T> T background(Callable<T> job) throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            return executor.submit(job).get();
        } finally {
            executor.shutdown();
        }
    }

    /**
     * Wraps a Runnable as a Callable that returns null, so jobs without a result use the same
     * wait.
     */
    private static void background(Runnable job) throws Exception {
        background(() -> {
            job.run();
            return null;
        });
    }
}
