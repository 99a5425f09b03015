/*
 * Decoded result holding its own ImageRef handle plus the rotation and orientation read from the
 * source.
 */
package unnamed;

import java.util.HashMap;

public final class DecodedImage implements DecodeResult {
	public final ImageRef ref;
	public final ImageQuality quality;
	public final int rotation, orientation;
	/**
	 * Starts empty. It is a plain HashMap with no lock, so it is not for concurrent writers.
	 */
	public final HashMap<String, Object> extras = new HashMap<>();

	public DecodedImage(ImageRef ref, ImageQuality quality, int rotation, int orientation) {
		// Its own reference: the caller closes the one it passes.
		this.ref = ref.share();
		this.quality = quality;
		this.rotation = rotation;
		this.orientation = orientation;
	}
}
