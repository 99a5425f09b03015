/*
 * Immutable wrapper around a platform DisplayCutout, as returned by the insets getDisplayCutout
 * methods.
 */
package unnamed;

import android.view.DisplayCutout;

public final class DisplayCutoutHolder {
    public final DisplayCutout displayCutout;

    public DisplayCutoutHolder(DisplayCutout displayCutout) {
        this.displayCutout = displayCutout;
    }
}
