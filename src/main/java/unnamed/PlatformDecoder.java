/*
 * Platform decoder that combines the bitmap with EXIF rotation into a DecodedImage.
 */
package unnamed;

public final class PlatformDecoder implements Decoder {
	@Override
	public DecodeResult decode(EncodedSource source, int size, ImageQuality quality, DecodeOptions options) {
		ImageRef ref = new BitmapDecoder().decode(source, options.bitmapConfig);
		try {
			source.parseMetadataIfNeeded();
			return new DecodedImage(ref, quality, source.rotation, source.orientation);
		} finally {
			// Drops the local handle, leaving DecodedImage's share as the only one. If parsing
			// threw, this recycles the bitmap.
			ref.close();
		}
	}
}
