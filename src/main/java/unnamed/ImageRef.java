/*
 * Reference-counted bitmap handle: all handles that stem from one constructor call share a counter
 * array, which is also their lock.
 */
package unnamed;

import android.graphics.Bitmap;

// One handle to a shared bitmap; the bitmap is recycled when its last handle closes.
public final class ImageRef {
	public final Bitmap bitmap;
	private final int[] count;
	private boolean closed;

	public ImageRef(Bitmap bitmap) {
		this(bitmap, new int[1]);
	}

	private ImageRef(Bitmap bitmap, int[] count) {
		this.bitmap = bitmap;
		this.count = count;
		count[0]++;
	}

	public ImageRef share() {
		synchronized (count) {
			return new ImageRef(bitmap, count);
		}
	}

	public void close() {
		synchronized (count) {
			// Closing a handle twice counts once: new (1), share (2), close, close again (still
			// 1), close the share (0, recycled).
			if (closed) return;
			closed = true;
			if (--count[0] == 0) bitmap.recycle();
		}
	}

	public static void closeSafely(ImageRef ref) {
		if (ref != null) ref.close();
	}
}
