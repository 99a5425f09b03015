/*
 * Picks an image decoder by format. decode makes sure the source has a format, sniffing its input
 * stream when metadata gave none or UNKNOWN. It then uses the decoder mapped to that format, or
 * the fallback decoder built around this instance. buildImage decodes a bitmap reference and wraps
 * it at full quality with the source's rotation and orientation before closing its own reference.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Objects;

public final class ImageDecoder implements Decoder {
	public final Decoder defaultDecoder;
	public final FallbackDecoder fallbackDecoder;
	public final BitmapDecoder bitmapDecoder;
	public final HashMap decoders;

	public ImageDecoder(PlatformDecoder platformDecoder, BitmapDecoder bitmapDecoder, HashMap decoders) {
		this.fallbackDecoder = new FallbackDecoder(this);
		this.defaultDecoder = platformDecoder;
		this.bitmapDecoder = bitmapDecoder;
		this.decoders = decoders;
	}

	@Override
	public final DecodeResult decode(EncodedSource imageSource, int imageSize, ImageQuality quality, DecodeOptions imageOptions) {
		Objects.requireNonNull(imageOptions);
		imageSource.parseMetadataIfNeeded();
		FormatType format = imageSource.format;
		// The detected format is stored back on the source, so later calls skip detection. With a
		// null stream the format stays as it was and is looked up as is.
		if (format == null || format == FormatType.UNKNOWN) {
			InputStream inputStream = imageSource.getInputStream();
			if (inputStream != null) {
				try {
					format = FormatDetector.detect(inputStream);
					imageSource.format = format;
				} catch (IOException e) {
					Errors.propagate(e);
					throw null;
				}
			}
		}
		
		// A format with no entry in the map, including null, goes to the fallback decoder.
		Decoder decoder = (Decoder) this.decoders.get(format);
		if (decoder != null) {
			return decoder.decode(imageSource, imageSize, quality, imageOptions);
		}
		return this.fallbackDecoder.decode(imageSource, imageSize, quality, imageOptions);
	}

	public final DecodedImage buildImage(EncodedSource source, DecodeOptions options) {
		ImageRef imageRef = this.bitmapDecoder.decode(source, options.bitmapConfig);
		DecodedImage image;
		try {
			source.parseMetadataIfNeeded();
			int rotation = source.rotation;
			source.parseMetadataIfNeeded();
			int orientation = source.orientation;
			image = new DecodedImage(imageRef, ImageQuality.FULL, rotation, orientation);
			// is_rounded is set to false only when that key is registered in ImageExtras.KEYS.
			if (ImageExtras.KEYS.contains("is_rounded")) {
				image.extras.put("is_rounded", Boolean.FALSE);
			}
		} catch (Throwable th) {
			ImageRef.closeSafely(imageRef);
			throw th;
		}
		imageRef.close();
		return image;
	}
}
