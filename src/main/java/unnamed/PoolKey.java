/*
 * A reusable lookup key made of a bitmap size and config, which returns itself to its KeyPool when
 * released. Equality and hashing use only size and config, so a reused key matches any key with
 * the same pair.
 */
package unnamed;

import android.graphics.Bitmap;
import kotlin.jvm.internal.Intrinsics;

public final class PoolKey implements Poolable {
    public final KeyPool pool;
    public int size;
    public Bitmap.Config config = null;

    public PoolKey(KeyPool pool) {
        this.pool = pool;
    }

    @Override
    public final void release() {
        // Hands this object back to its pool so the pool can hand it out again.
        this.pool.offer(this);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof PoolKey)) {
            return false;
        }
        PoolKey other = (PoolKey) obj;
        // The pool reference is not compared, and a null config equals only another null config.
        return this.size == other.size && Intrinsics.areEqual(this.config, other.config);
    }

    @Override
    public final int hashCode() {
        // Example: size 10 with a null config hashes to 310.
        int hashCode = this.size * 31;
        Bitmap.Config config = this.config;
        return hashCode + (config != null ? config.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return SizeConfigKeys.format(this.size, this.config);
    }
}
