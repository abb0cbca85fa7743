/*
 * Checks the precipitation chart that the special button opens. It starts the local data server,
 * launches the main activity and opens the chart screen. Each bar is then compared with the value
 * read straight from the radar tile for the same time stamp, through the same helper. Back
 * navigation must then remove the chart, show the main fragment again and leave the activity
 * running. setUp clears the shared database before the test creates the server, and tearDown stops
 * that server.
 */
package ru.jalremex.hydrometcenter.ViewModel.Forecast.ForecastMap.graph;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import ru.jalremex.hydrometcenter.App;
import ru.jalremex.hydrometcenter.MainActivity;
import ru.jalremex.hydrometcenter.R;
import ru.jalremex.hydrometcenter.helpers.NowcastingDataHelper;
import ru.jalremex.hydrometcenter.network.ApiClient;
import ru.jalremex.hydrometcenter.server.DataServer;

@RunWith(RobolectricTestRunner.class)
public class NowcastingGraphTest {
    private DataServer server;

    @Before
    public void setUp() throws Exception {
        // the database is a process-wide singleton that outlives each test's application
        App app = (App) RuntimeEnvironment.getApplication();
        // Room queries may not run on the main thread, so the clear runs on a separate thread, and
        // get() blocks until it finishes and rethrows any failure.
        Executors.newSingleThreadExecutor().submit(() -> app.getHydrometcenterDatabase().clearAllTables()).get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void buttonSpecialShowsThePrecipitationAtThePointAndBackReturnsToTheMainScreen() throws Exception {
        server = new DataServer().start(0);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        runUntil(() -> activity.findViewById(R.id.buttonSpecial) != null);
        // The main fragment is kept so that its hidden and visible states can be polled after each
        // switch.
        Fragment main = fm.findFragmentByTag("MainFragment");
        ApiClient api = ((App) activity.getApplication()).getHydrometcentreApiClient();
        // Stamps are read before the click as well as after loading, since the chart may have been
        // built from either set.
        String stampsBefore = api.getTimeStamps().getData();

        activity.findViewById(R.id.buttonSpecial).performClick();
        // Both conditions are polled: the chart fragment is added and the main fragment is only
        // hidden, not replaced.
        runUntil(() -> fm.findFragmentByTag("NowcastingGraphFragment") != null && main.isHidden());
        BarChart chart = fm.findFragmentByTag("NowcastingGraphFragment").requireView().findViewById(R.id.chartPrecipitation);
        // The chart gets its data only once loading finishes, so the dataset is read only after it
        // appears.
        runUntil(() -> chart.getData() != null);
        IBarDataSet bars = chart.getData().getDataSetByIndex(0);
        List<Float> shown = new ArrayList<>();
        for (int i = 0; i < bars.getEntryCount(); i++) shown.add(bars.getEntryForIndex(i).getY());
        // the screen's fixed point 55.874, 37.672 lies in zoom-8 tile x 154, row 176 from the south, at pixel (201, 224);
        // the radar times may have moved on by one step while the screen loaded
        String stampsAfter = api.getTimeStamps().getData();
        assertTrue(shown.equals(precipitation(activity, stampsBefore)) || shown.equals(precipitation(activity, stampsAfter)));
        // Requiring a nonzero bar keeps the test from passing when both series are equal but all
        // zero, and fails on an empty chart.
        assertTrue(shown.stream().anyMatch(mm -> mm > 0));

        activity.onBackPressed();
        runUntil(() -> main.isVisible() && fm.findFragmentByTag("NowcastingGraphFragment") == null);
        assertFalse(activity.isFinishing());
    }

    private List<Float> precipitation(MainActivity activity, String stamps) {
        NowcastingDataHelper helper = new NowcastingDataHelper(activity);
        List<Float> mm = new ArrayList<>();
        // Stamps come as a comma-separated list; for each one the tile is fetched from this test's
        // server and the helper reads the precipitation at pixel (201, 224), giving one value per
        // stamp in stamp order.
        for (String time : stamps.split(","))
            mm.add(helper.getTilePixelPrecip(((App) activity.getApplication()).getHydrometcentreApiClient()
                    .getTile(server.getUrl() + "/ncgi.php?tnz=8&tnx=154&tny=176&time=" + time), new int[]{201, 224}).floatValue());
        return mm;
    }

    // runs the main looper, its clock keeping pace, until done, while the background threads work
    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of 20 ms of looper time plus 20 ms of real sleep, about 10 s of wall
        // time; the final assert turns a timeout into a failure.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
