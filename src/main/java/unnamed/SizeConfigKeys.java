/*
 * Formats a size and config as text, for example "[512, ARGB_8888]".
 */
package unnamed;

import android.graphics.Bitmap;

public final class SizeConfigKeys {
    public static String format(int size, Bitmap.Config config) {
        return "[" + size + ", " + config + "]";
    }
}
