/*
 * Checks the main screen's graph tab against data from the interactor. A weekly forecast fetched
 * from a DataServer must fill five charts whose points match the stored records. Empty or
 * long-past data must hide the chart sections, and a failed first update must show the stale-data
 * cards. setUp empties the database, stores the API client's station list on a worker thread, and
 * attaches a bare GraphTabFragment to a plain FragmentActivity, so no app navigation is involved.
 * Each test picks a station with changePlace, triggers loads, and idles the main looper before
 * asserting so the fragment's updates have run.
 */
package ru.jalremex.hydrometcenter.screen.main_screen.graph_tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

import ru.jalremex.hydrometcenter.App;
import ru.jalremex.hydrometcenter.database.entity.WeatherData;
import ru.jalremex.hydrometcenter.databinding.FragmentMainGraphBinding;
import ru.jalremex.hydrometcenter.interactor.Interactor;
import ru.jalremex.hydrometcenter.server.DataServer;

@RunWith(RobolectricTestRunner.class)
public class GraphTabFragmentTest {
    private DataServer server;
    /**
     * Taken from the application in setUp. The tests use it to choose a place, trigger updates and
     * reload stored data.
     */
    private Interactor interactor;
    private GraphTabFragment fragment;

    @Before
    public void setUp() throws Exception {
        server = new DataServer().start(0);
        App app = (App) RuntimeEnvironment.getApplication();
        interactor = app.getInteractor();
        // the database is a process-wide singleton that outlives each test's application
        background(() -> app.getHydrometcenterDatabase().clearAllTables());
        // Fills the station table from the API client's station list before any test picks a
        // place.
        background(() -> app.getHydrometcenterDatabase().hydrometcenterDao()
                .insertStationsList(app.getHydrometcentreApiClient().requestStations()));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new GraphTabFragment();
        // commitNow attaches the fragment synchronously, so its view and binding exist when setUp
        // returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void weeklyForecastFillsTheChartsThatThenDraw() throws Exception {
        List<List<WeatherData>> weekly = new ArrayList<>();
        // Every weekly list the interactor emits is collected. Only the last one, emitted after
        // the update, is compared with the charts.
        interactor.getWeeklyWeatherDataObservable().subscribe(weekly::add);
        background(() -> interactor.changePlace(1643));
        updateAndShowForecast();
        List<WeatherData> forecast = weekly.get(weekly.size() - 1);

        FragmentMainGraphBinding b = fragment.binding;
        // days sit at even x, nights at odd x: x counts 12-hour steps from today's noon
        assertValues(forecast, b.chartTempDay.getData().getDataSetByIndex(1), 7, w -> w.getTemperature().intValue());
        // The night chart holds 6 points at odd x from 1 to 11.
        assertValues(forecast, b.chartTempNight.getData().getDataSetByIndex(0), 6, w -> w.getTemperature().intValue());
        // Precipitation, wind and pressure use both halves of each day, giving 13 points from x 0
        // to 12.
        assertValues(forecast, b.chartPrecipitation.getData().getDataSetByIndex(0), 13, w -> w.getPrecipitation().floatValue());
        assertValues(forecast, b.chartWind.getData().getDataSetByIndex(0), 13, w -> w.getWindSpeed().intValue());
        assertValues(forecast, b.chartPressure.getData().getDataSetByIndex(1), 13, w -> w.getPressure().intValue());
        assertEquals(View.VISIBLE, b.constraintLayoutTemp.getVisibility());

        // Measuring, laying out and drawing the root at a fixed 1080 by 4000 px runs the charts'
        // render path. A precipitation content area with positive height shows that the chart was
        // given room.
        View root = fragment.requireView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        root.draw(new Canvas(Bitmap.createBitmap(1080, 4000, Bitmap.Config.ARGB_8888)));
        assertTrue(b.chartPrecipitation.getContentRect().height() > 0);
    }

    @Test
    public void emptyOrLongPastForecastHidesTheSections() throws Exception {
        // nothing is stored yet for this station
        background(() -> interactor.changePlace(1662));
        // Reloads the stored data for the chosen place. Idling the looper then lets the fragment
        // react before the visibility checks.
        background(interactor::requestWeatherData);
        shadowOf(Looper.getMainLooper()).idle();

        FragmentMainGraphBinding b = fragment.binding;
        assertEquals(View.GONE, b.constraintLayoutTemp.getVisibility());
        assertEquals(View.GONE, b.constraintLayoutPrecipitation.getVisibility());
        assertEquals(View.GONE, b.constraintLayoutWind.getVisibility());
        assertEquals(View.GONE, b.constraintLayoutPressure.getVisibility());

        // a week stored long ago fills no day, and a later forecast still fills the charts
        Calendar noon = Calendar.getInstance();
        // This is noon local time twenty days back, far before the charts' origin at today's noon.
        noon.add(Calendar.DAY_OF_MONTH, -20);
        noon.set(Calendar.HOUR_OF_DAY, 12);
        noon.set(Calendar.MINUTE, 0);
        noon.set(Calendar.SECOND, 0);
        noon.set(Calendar.MILLISECOND, 0);
        WeatherData old = new WeatherData();
        old.setDataType(2);
        old.setStationId(1662L);
        old.setDateTime(noon);
        old.setTemperature(5.0);
        background(() -> interactor.getHydrometcenterDao().insertWeatherData(old));
        background(interactor::requestWeatherData);
        shadowOf(Looper.getMainLooper()).idle();
        // The old record alone must leave the temperature section hidden.
        assertEquals(View.GONE, b.constraintLayoutTemp.getVisibility());
        updateAndShowForecast();
        // A successful update after the old record must still give the day chart data.
        assertTrue(b.chartTempDay.getData() != null);
    }

    @Test
    public void failedUpdateWithoutAnyEarlierOneShowsTheStaleDataCards() throws Exception {
        background(() -> interactor.changePlace(1720));
        // Stopping the server before this station's first update makes that update fail with no
        // earlier success to fall back on.
        server.stop();
        interactor.updateForecastAndCurWeather(0);
        FragmentMainGraphBinding b = fragment.binding;
        // Polls up to 200 times, 50 ms apart (about ten seconds), idling the looper each round.
        // The assertions below then report whatever state was reached.
        for (int i = 0; i < 200 && b.cardViewNotif.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, b.cardViewNotif.getVisibility());
        assertEquals(View.VISIBLE, b.cardViewNotifPlace.getVisibility());
        // The temperature section must stay visible alongside the two notice cards.
        assertEquals(View.VISIBLE, b.constraintLayoutTemp.getVisibility());
    }

    // fetches the forecast from the server, waits for the update to succeed and shows the stored data
    private void updateAndShowForecast() throws Exception {
        List<Integer> status = new ArrayList<>();
        // Records every status value. The loop waits until status 1 appears, for about ten seconds
        // at most, and carries on even if it never does.
        interactor.getUpdateDataStatusObservable().subscribe(status::add);
        interactor.updateForecastAndCurWeather(0);
        for (int i = 0; i < 200 && !status.contains(1); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Reloads the stored data once the update is done, so the collected weekly list and the
        // charts see the fresh forecast.
        background(interactor::requestWeatherData);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Turns each entry's x back into a time: today's local noon plus x times 12 hours. For
     * example, x 1 is the coming midnight and x 4 is noon two days later. It then finds the
     * forecast record with exactly that time and compares its value with zero tolerance. If no
     * record matches, get() throws NoSuchElementException. The entry count must also equal count
     * exactly.
     */
    private static void assertValues(List<WeatherData> forecast, IDataSet<?> set, int count, Function<WeatherData, Number> value) {
        Calendar noon = Calendar.getInstance();
        noon.set(Calendar.HOUR_OF_DAY, 12);
        noon.set(Calendar.MINUTE, 0);
        noon.set(Calendar.SECOND, 0);
        noon.set(Calendar.MILLISECOND, 0);
        assertEquals(count, set.getEntryCount());
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            long time = noon.getTimeInMillis() + (long) e.getX() * 12 * 3600000L;
            WeatherData w = forecast.stream().filter(f -> f.getDateTime().getTimeInMillis() == time).findFirst().get();
            assertEquals(value.apply(w).floatValue(), e.getY(), 0f);
        }
    }

    // DAO calls are not allowed on the main thread
    private static void background(Runnable job) throws Exception {
        // Wraps the Runnable as a Callable that returns null, so both overloads share the same
        // executor path.
        background(() -> {
            job.run();
            return null;
        });
    }

    /**
     * Runs the job on a fresh single-thread executor and blocks on get(). An exception in the job
     * therefore surfaces here wrapped in ExecutionException. The finally block shuts the executor
     * down on both success and failure.
     */
    private static <T> T background(Callable<T> job) throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            return executor.submit(job).get();
        } finally {
            executor.shutdown();
        }
    }
}
