/*
 * Checks the widget data helper against the local data server. setUp clears the shared database
 * and loads the station list from the server, and each test then updates one station and reads
 * back the stored rows. Kind 2 holds the weekly rows and kind 0 the current weather, as the
 * assertions show. A repeated update must replace rows rather than add to them.
 */
package ru.jalremex.hydrometcenter.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import ru.jalremex.hydrometcenter.App;
import ru.jalremex.hydrometcenter.database.HydrometcenterDao;
import ru.jalremex.hydrometcenter.database.entity.WeatherData;
import ru.jalremex.hydrometcenter.server.DataServer;

@RunWith(RobolectricTestRunner.class)
public class StandardWidgetDataHelperTest {
    private App app;
    private HydrometcenterDao dao;
    private DataServer server;

    /**
     * Runs the work on a new thread and blocks for its result, keeping database and network calls
     * off the test thread, which is the main thread under Robolectric.
     */
    static <T> T bg(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    @Before
    public void setUp() throws Exception {
        app = (App) RuntimeEnvironment.getApplication();
        dao = app.getHydrometcenterDatabase().hydrometcenterDao();
        server = new DataServer().start(0);
        bg(() -> {
            app.getHydrometcenterDatabase().clearAllTables();
            // Loads the server's station catalogue into the emptied database, so the station ids
            // used below are present.
            dao.insertStationsList(app.getHydrometcentreApiClient().requestStations());
            return null;
        });
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void updateStoresWeeklyAndCurrentWeatherAndReplacesTheWeeklyRows() throws Exception {
        StandardWidgetDataHelper helper = app.getStandardWidgetDataHelper();
        assertTrue(bg(() -> helper.updateData(1659)));

        List<WeatherData> weekly = bg(() -> dao.getWeatherData(2, 1659));
        assertEquals(18, weekly.size()); // a day and a night row for today .. today+8
        assertNotNull(weekly.get(0).getPrecipitation());
        List<WeatherData> current = bg(() -> dao.getWeatherData(0, 1659));
        assertEquals(1, current.size());
        assertNotNull(current.get(0).getTemperature());
        // Only the requested station gets rows; station 1643 stays empty.
        assertEquals(0, bg(() -> dao.getWeatherData(2, 1643)).size());

        // A second update still leaves 18 weekly rows and 1 current row, so old rows are replaced,
        // not appended.
        assertTrue(bg(() -> helper.updateData(1659)));
        assertEquals(18, bg(() -> dao.getWeatherData(2, 1659)).size());
        assertEquals(1, bg(() -> dao.getWeatherData(0, 1659)).size());
    }

    @Test
    public void serverDownStoresNothing() throws Exception {
        server.stop();
        // With the server stopped, the raw request reports failure, updateData returns false and
        // no rows of either kind are written.
        assertFalse(bg(() -> app.getHydrometcentreApiClient().requestWeeklyForecast(1659)).isSuccess());
        assertFalse(bg(() -> app.getStandardWidgetDataHelper().updateData(1659)));
        assertEquals(0, bg(() -> dao.getWeatherData(2, 1659)).size());
        assertEquals(0, bg(() -> dao.getWeatherData(0, 1659)).size());
        // tearDown calls stop without a check, so it needs a running server here.
        server = new DataServer().start(0); // for tearDown
    }
}
