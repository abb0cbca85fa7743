package ru.jalremex.hydrometcenter.database;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import ru.jalremex.hydrometcenter.App;
import ru.jalremex.hydrometcenter.database.entity.MapTile;

@RunWith(RobolectricTestRunner.class)
public class HydrometcenterDaoTest {
    private HydrometcenterDatabase db;
    private HydrometcenterDao dao;

    // Room refuses the main thread, which is the test thread under Robolectric
    static <T> T bg(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    @Before
    public void setUp() throws Exception {
        db = ((App) RuntimeEnvironment.getApplication()).getHydrometcenterDatabase();
        dao = db.hydrometcenterDao();
        bg(() -> {
            db.clearAllTables();
            return null;
        });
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
            dao.deleteAllTile(2000L);
            return null;
        });
        assertNull(bg(() -> dao.getTileByKey("7/76/40/old")));
        assertArrayEquals(new byte[]{2}, bg(() -> dao.getTileByKey("7/76/40/new")).tileData);
    }
}
