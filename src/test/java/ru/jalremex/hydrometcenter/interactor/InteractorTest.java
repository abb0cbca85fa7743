/*
 * Checks the interactor end to end against the local data server. setUp clears the shared database
 * and loads the station catalogue. The test subscribes to each of the interactor's observables,
 * changes the place, runs an update, and then reads both the database and the last value each
 * observable delivered. The update runs asynchronously and reports through the status observable,
 * so awaitStatuses polls until a given number of statuses has arrived. Stopping the server then
 * shows that a failed update leaves the stored rows as they were.
 */
package ru.jalremex.hydrometcenter.interactor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ru.jalremex.hydrometcenter.App;
import ru.jalremex.hydrometcenter.database.HydrometcenterDao;
import ru.jalremex.hydrometcenter.database.entity.WeatherData;
import ru.jalremex.hydrometcenter.server.DataServer;

@RunWith(RobolectricTestRunner.class)
public class InteractorTest {
    private DataServer server;
    private App app;
    private HydrometcenterDao dao;

    @Before
    public void setUp() throws Exception {
        server = new DataServer().start(0);
        app = (App) RuntimeEnvironment.getApplication();
        dao = app.getHydrometcenterDatabase().hydrometcenterDao();
        // the database is a process-wide singleton that outlives each test's application
        background(() -> app.getHydrometcenterDatabase().clearAllTables());
        // the first-run catalogue load, as the program does it
        background(() -> dao.insertStationsList(app.getHydrometcentreApiClient().requestStations()));
    }

    @After
    public void tearDown() {
        // The test stops the server and sets the field to null itself, so the check avoids
        // stopping it twice.
        if (server != null) server.stop();
    }

    @Test
    public void updateStoresTheNewPlaceAndRequestWeatherDataDeliversIt() throws Exception {
        Interactor interactor = app.getInteractor();
        List<Integer> status = new ArrayList<>();
        // Subscribing before any action lets each list collect every emission, and the asserts
        // take the last element as the latest value.
        interactor.getUpdateDataStatusObservable().subscribe(status::add);
        List<String> names = new ArrayList<>();
        interactor.getCurPlaceNameObservable().subscribe(names::add);
        List<List<WeatherData>> weekly = new ArrayList<>();
        interactor.getWeeklyWeatherDataObservable().subscribe(weekly::add);
        List<List<WeatherData>> current = new ArrayList<>();
        interactor.getCurWeatherDataObservable().subscribe(current::add);
        List<List<WeatherData>> detailed = new ArrayList<>();
        interactor.getDetailedWeatherDataObservable().subscribe(detailed::add);

        // The place change goes through the DAO, so it runs off the main thread before the update
        // for the new place starts.
        background(() -> interactor.changePlace(1643));
        interactor.updateForecastAndCurWeather(0);
        awaitStatuses(status, 2);
        // A successful update emits 0 and then 1.
        assertEquals(Arrays.asList(0, 1), status);
        assertNotNull(interactor.getLastDataUpdateTimes());
        // 18 weekly rows are stored for the new place: a day and a night row for each of nine
        // days.
        List<WeatherData> stored = background(() -> dao.getWeatherData(2, 1643));
        assertEquals(18, stored.size());

        background(interactor::requestWeatherData);
        // Idling the main looper runs the tasks queued on it, so values posted there reach the
        // lists before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Санкт-Петербург", names.get(names.size() - 1));
        assertEquals(18, weekly.get(weekly.size() - 1).size());
        assertEquals(1, current.get(current.size() - 1).size());
        assertEquals(1643L, (long) current.get(current.size() - 1).get(0).getStationId());
        // the 3-hourly rows after the current-weather line: from 3 h before now to 72 h ahead
        assertEquals(26, detailed.get(detailed.size() - 1).size());

        // server down: the update fails and the stored rows stay
        server.stop();
        server = null;
        interactor.updateForecastAndCurWeather(0);
        awaitStatuses(status, 4);
        // A failed update emits 0 and then 2, after the first run's two statuses.
        assertEquals(Arrays.asList(0, 1, 0, 2), status);
        List<WeatherData> after = background(() -> dao.getWeatherData(2, 1643));
        assertEquals(stored.size(), after.size());
        // The unchanged first id shows that the stored rows were neither deleted nor rewritten.
        assertEquals(stored.get(0).getId(), after.get(0).getId());
        assertFalse(background(() -> dao.getWeatherData(0, 1643)).isEmpty());
    }

    private void awaitStatuses(List<Integer> status, int count) throws InterruptedException {
        // Polls for up to 200 rounds of 50 ms, about 10 s, idling the main looper each round; it
        // does not fail on timeout, so the status assert that follows reports it.
        for (int i = 0; i < 200 && status.size() < count; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    // DAO calls are not allowed on the main thread
    private static void background(Runnable job) throws Exception {
        // Wraps the Runnable as a Callable that returns null, so both overloads share one executor
        // path.
        background(() -> {
            job.run();
            return null;
        });
    }

    private static <T> T background(Callable<T> job) throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            return executor.submit(job).get();
        } finally {
            // Shutting the executor down after each job keeps its thread from lingering.
            executor.shutdown();
        }
    }
}
