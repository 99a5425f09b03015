/*
 * Mutable decode settings; the bitmap config defaults to ARGB_8888.
 */
package unnamed;

import android.graphics.Bitmap;

public final class DecodeOptions {
	public Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
}
