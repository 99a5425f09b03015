/*
 * Base insets impl holding the wrapped platform insets, a link back to the wrapper, and the root
 * insets and bar flags that InsetsCompat.wrap fills in.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class PlatformInsetsImpl {
    public final InsetsCompat host;
    public final WindowInsets platformInsets;
    public WindowInsets rootInsets;
    public int barVisibility;

    public PlatformInsetsImpl(InsetsCompat host, WindowInsets windowInsets) {
        this.host = host;
        this.platformInsets = windowInsets;
    }

    // Without cutouts there is nothing to consume.
    public InsetsCompat consumeDisplayCutout() {
        return host;
    }

    public DisplayCutoutHolder getDisplayCutout() {
        return null;
    }

    // Only the status and navigation bar flags count.
    public static boolean barVisibilityEquals(int a, int b) {
        // XOR keeps the bits that differ, and the mask keeps only those two flags. For example,
        // FULLSCREEN|LAYOUT_STABLE against FULLSCREEN counts as equal.
        return ((a ^ b) & (View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)) == 0;
    }
}
