/*
 * Wraps platform window insets in an impl picked by API level: DisplayCutoutWindowInsets from API
 * 28, StableInsetsImpl before that. The cutout calls and equality go to that impl, which keeps a
 * reference back to this wrapper.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.Objects;

public final class InsetsCompat {
    public PlatformInsetsImpl impl;

    // host is the view the insets were dispatched to; null when there is none.
    public static InsetsCompat wrap(View host, WindowInsets windowInsets) {
        InsetsCompat compat = new InsetsCompat();
        compat.impl = Build.VERSION.SDK_INT >= 28 ? new DisplayCutoutWindowInsets(compat, windowInsets) : new StableInsetsImpl(compat, windowInsets);
        if (host != null) {
            // Without a host, rootInsets stays null and barVisibility stays 0.
            compat.impl.rootInsets = host.getRootWindowInsets();
            compat.impl.barVisibility = host.getWindowSystemUiVisibility();
        }
        return compat;
    }

    public InsetsCompat consumeDisplayCutout() {
        return impl.consumeDisplayCutout();
    }

    public DisplayCutoutHolder getDisplayCutout() {
        return impl.getDisplayCutout();
    }

    @Override
    public boolean equals(Object obj) {
        // Below API 28 the impl keeps Object identity equality, so two wraps of the same insets
        // are unequal.
        return obj instanceof InsetsCompat && Objects.equals(impl, ((InsetsCompat) obj).impl);
    }

    @Override
    public int hashCode() {
        return impl.hashCode();
    }
}
