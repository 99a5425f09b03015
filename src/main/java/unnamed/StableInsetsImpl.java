/*
 * Insets impl used below API 28; it adds nothing to its base.
 */
package unnamed;

import android.view.WindowInsets;

public class StableInsetsImpl extends PlatformInsetsImpl {
    public StableInsetsImpl(InsetsCompat host, WindowInsets windowInsets) {
        super(host, windowInsets);
    }
}
