/*
 * PoolKey equality, hashing and toString follow size and config, not the pool that made the key; a
 * released key is the object the next get returns, reset to that call's values.
 */
package unnamed;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import org.junit.Test;

public class PoolKeyTest {
    @Test
    public void equalOnSizeAndConfigAndReusedAfterRelease() {
        KeyPool pool = new KeyPool();
        PoolKey a = pool.get(4, Bitmap.Config.ARGB_8888);
        PoolKey b = new KeyPool().get(4, Bitmap.Config.ARGB_8888);
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertNotEquals(a, pool.get(4, null));
        assertNotEquals(a, pool.get(5, Bitmap.Config.ARGB_8888));
        assertEquals("[4, ARGB_8888]", a.toString());
        a.release();
        assertSame(a, pool.get(8, null));
        assertEquals("[8, null]", a.toString());
    }
}
