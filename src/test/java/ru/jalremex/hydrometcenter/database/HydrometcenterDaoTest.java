/*
 * Checks the DAO against the app's real database, with every DAO call routed through bg onto
 * another thread. Each test starts from the same three stations, written after all tables are
 * cleared. The tests cover the recent-stations list, lookup of a station by id and by place, and
 * map tiles stored by key and purged by time.
 */
package ru.jalremex.hydrometcenter.database;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import ru.jalremex.hydrometcenter.App;
import ru.jalremex.hydrometcenter.database.entity.MapTile;
import ru.jalremex.hydrometcenter.database.entity.Station;

@RunWith(RobolectricTestRunner.class)
public class HydrometcenterDaoTest {
    private HydrometcenterDatabase db;
    private HydrometcenterDao dao;

    // Room refuses the main thread, which is the test thread under Robolectric
    static <T> T bg(Callable<T> work) throws Exception {
        // A new single-thread executor runs the work, and get() waits for it, returning its result
        // or throwing its failure wrapped in an ExecutionException.
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    @Before
    public void setUp() throws Exception {
        db = ((App) RuntimeEnvironment.getApplication()).getHydrometcenterDatabase();
        dao = db.hydrometcenterDao();
        // Clearing first matters because the database outlives each test, so rows from one test
        // would otherwise carry into the next.
        bg(() -> {
            db.clearAllTables();
            dao.insertStationsList(Arrays.asList(
                    new Station(1, 11, 55.7, 37.6, "Москва", "Россия", "Москва", 3, true, 0, 1, 1, "Москва и область", 3),
                    new Station(2, 12, 56.3, 36.7, "Клин", "Россия", "Московская область", 3, false, 0, 1, 1, "Москва и область", 3),
                    new Station(3, 13, 59.9, 30.3, "Санкт-Петербург", "Россия", "Санкт-Петербург", 3, true, 0, 2, 2, "Ленинградская область", 3)));
            return null;
        });
    }

    /**
     * Returns the recent station ids in the order the DAO gives them, so the asserts check order
     * as well as content.
     */
    private long[] lastIds() throws Exception {
        List<Station> list = bg(dao::getAllLastStations);
        return list.stream().mapToLong(Station::getId).toArray();
    }

    @Test
    public void recentStationsKeepTheLatestChoiceFirst() throws Exception {
        bg(() -> {
            // Choosing 1, 3, 2, 1 gives 1, 2, 3: the latest choice comes first, the others follow
            // in reverse order of choice, and choosing 1 twice leaves a single entry.
            for (long id : new long[]{1, 3, 2, 1}) dao.setPosInLastStation(id);
            return null;
        });
        assertArrayEquals(new long[]{1, 2, 3}, lastIds());
        assertEquals(1, bg(dao::getLastStation).getId());

        bg(() -> {
            // Removing the head promotes the next entry, so the last station becomes 2.
            dao.removeFromLastStation(1L);
            return null;
        });
        assertArrayEquals(new long[]{2, 3}, lastIds());
        assertEquals(2, bg(dao::getLastStation).getId());
    }

    @Test
    public void stationIsFoundByIdAndByPlace() throws Exception {
        assertEquals("Клин", bg(() -> dao.getStationById(2)).getCity());
        // A place matches only when country, region and city all match, so Клин with the region
        // Москва finds nothing.
        assertEquals(2, bg(() -> dao.getStationByPlace("Россия", "Московская область", "Клин")).getId());
        assertNull(bg(() -> dao.getStationByPlace("Россия", "Москва", "Клин")));
    }

    @Test
    public void tilesAreFoundByKeyAndOlderRunsArePurged() throws Exception {
        bg(() -> {
            dao.insertTile(new MapTile("7/76/40/old", 1000L, new byte[]{1}));
            dao.insertTile(new MapTile("7/76/40/new", 2000L, new byte[]{2}));
            return null;
        });
        assertArrayEquals(new byte[]{1}, bg(() -> dao.getTileByKey("7/76/40/old")).tileData);

        bg(() -> {
            // With the cutoff 2000, the tile stamped 1000 is removed and the tile stamped exactly
            // 2000 stays.
            dao.deleteAllTile(2000L);
            return null;
        });
        assertNull(bg(() -> dao.getTileByKey("7/76/40/old")));
        assertArrayEquals(new byte[]{2}, bg(() -> dao.getTileByKey("7/76/40/new")).tileData);
    }
}
