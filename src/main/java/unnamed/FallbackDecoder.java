/*
 * Routes a source by its detected format: static formats go to the owner's buildImage, the rest to
 * the owner's default decoder.
 */
package unnamed;

public final class FallbackDecoder implements Decoder {
	public final ImageDecoder owner;

	public FallbackDecoder(ImageDecoder owner) {
		this.owner = owner;
	}

	@Override
	public DecodeResult decode(EncodedSource source, int size, ImageQuality quality, DecodeOptions options) {
		FormatType format = source.format;
		// A source whose format was never set is still UNKNOWN and is rejected here.
		if (format == null || format == FormatType.UNKNOWN) throw new DecodeException("unknown image format");
		if (format.isStatic) return owner.buildImage(source, options);
		return owner.defaultDecoder.decode(source, size, quality, options);
	}
}
