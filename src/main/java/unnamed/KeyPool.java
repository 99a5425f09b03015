/*
 * Recycling pool of PoolKey objects: get takes the oldest released key or makes one bound to this
 * pool, then overwrites its size and config.
 */
package unnamed;

import android.graphics.Bitmap;
import java.util.ArrayDeque;

/** Hands out keys, reusing the released ones. */
public final class KeyPool {
    public final ArrayDeque<PoolKey> free = new ArrayDeque<>();

    public void offer(PoolKey key) {
        this.free.offer(key);
    }

    public PoolKey get(int size, Bitmap.Config config) {
        PoolKey key = this.free.poll();
        if (key == null) {
            key = new PoolKey(this);
        }
        key.size = size;
        key.config = config;
        return key;
    }
}
