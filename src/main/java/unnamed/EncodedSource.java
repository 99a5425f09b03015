/*
 * Holds encoded image bytes and reads their EXIF orientation lazily. getInputStream gives a fresh
 * stream from the first byte on every call, so readers never disturb each other.
 */
package unnamed;

import android.media.ExifInterface;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class EncodedSource {
	public final byte[] bytes;
	public FormatType format = FormatType.UNKNOWN;
	public int rotation, orientation;
	private boolean parsed;

	public EncodedSource(byte[] bytes) {
		this.bytes = bytes;
	}

	public InputStream getInputStream() {
		return new ByteArrayInputStream(bytes);
	}

	// Reads the EXIF orientation (0 when there is none) and its rotation in degrees, once.
	public void parseMetadataIfNeeded() {
		if (parsed) return;
		// The flag is set first, so a failed read is never retried.
		parsed = true;
		try {
			orientation = new ExifInterface(getInputStream()).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
		} catch (IOException e) {
			// Rethrows the IOException wrapped in a RuntimeException.
			Errors.propagate(e);
		}
		// Other values, such as normal or a horizontal flip, keep rotation at 0.
		switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_180: case ExifInterface.ORIENTATION_FLIP_VERTICAL: rotation = 180; break;
			case ExifInterface.ORIENTATION_ROTATE_90: case ExifInterface.ORIENTATION_TRANSVERSE: rotation = 90; break;
			case ExifInterface.ORIENTATION_ROTATE_270: case ExifInterface.ORIENTATION_TRANSPOSE: rotation = 270;
		}
	}
}
