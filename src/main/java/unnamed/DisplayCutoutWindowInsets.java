/*
 * Adds display-cutout support on top of the stable-insets implementation by delegating to the
 * platform WindowInsets held in platformInsets. Consuming the cutout re-wraps the platform result
 * in a new InsetsCompat. Equality compares the platform insets, root insets and bar visibility.
 */
package unnamed;

import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.util.Objects;

public class DisplayCutoutWindowInsets extends StableInsetsImpl {
    public DisplayCutoutWindowInsets(InsetsCompat host, WindowInsets windowInsets) {
        super(host, windowInsets);
    }

    @Override
    public InsetsCompat consumeDisplayCutout() {
        // The platform call returns new insets, and these are wrapped with a null host.
        return InsetsCompat.wrap(null, this.platformInsets.consumeDisplayCutout());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisplayCutoutWindowInsets)) {
            return false;
        }
        DisplayCutoutWindowInsets other = (DisplayCutoutWindowInsets) obj;
        // rootInsets and barVisibility also take part in equality, while hashCode uses only
        // platformInsets. Equal objects therefore still hash equally.
        return Objects.equals(this.platformInsets, other.platformInsets) && Objects.equals(this.rootInsets, other.rootInsets) && PlatformInsetsImpl.barVisibilityEquals(this.barVisibility, other.barVisibility);
    }

    @Override
    public DisplayCutoutHolder getDisplayCutout() {
        DisplayCutout displayCutout = this.platformInsets.getDisplayCutout();
        // A missing cutout is reported as null rather than as an empty holder.
        if (displayCutout == null) {
            return null;
        }
        return new DisplayCutoutHolder(displayCutout);
    }

    @Override
    public int hashCode() {
        return this.platformInsets.hashCode();
    }
}
