/*
 * Checks that merge copies every id set in the other Settings over this one and keeps ids set only
 * here. The assertions read id 4 as the concurrent-stream limit, id 7 as the initial window size
 * and 0xffff as that size's default.
 */
package http2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class SettingsTest {
    @Test
    public void mergeTakesTheOtherSidesSetValuesAndKeepsDefaultsWhereUnset() {
        Settings mine = new Settings().set(4, 100).set(7, 1000);
        Settings other = new Settings().set(7, 2000).set(5, 16384).set(12, 1);

        mine.merge(other);

        assertEquals(100, mine.maxConcurrentStreams());
        assertEquals(2000, mine.initialWindowSize());
        assertEquals(16384, mine.maxFrameSize(0));
        assertEquals(-1, mine.headerTableSize());
        assertFalse(mine.isSet(1));
        assertEquals(3, mine.size());
        assertEquals(0xffff, new Settings().initialWindowSize());
    }
}
