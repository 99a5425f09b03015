package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public final class ImageDecoder implements Decoder {
	public final Decoder defaultDecoder;
	public final FallbackDecoder fallbackDecoder;
	public final BitmapDecoder cache;
	public final HashMap decoders;

	public ImageDecoder(PlatformDecoder platformDecoder, BitmapDecoder bitmapDecoder, HashMap decoders) {
		// The fallback decoder is given this decoder.
		this.fallbackDecoder = new FallbackDecoder(this);
		this.defaultDecoder = platformDecoder;
		this.cache = bitmapDecoder;
		this.decoders = decoders;
	}

	@Override
	public final DecodeResult decode(EncodedSource imageSource, int imageSize, ImageQuality imageResource, DecodeOptions imageOptions) {
		imageOptions.getClass();
		imageSource.parseMetadataIfNeeded();
		FormatType format = imageSource.format;
		// The stream is sniffed only when the metadata leaves the format unknown, and the result
		// is stored back on the source.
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
		
		HashMap hashMap = this.decoders;
		// Formats with no registered decoder, including an undetected one, go to the fallback
		// decoder.
		Decoder decoderFactory = (Decoder) hashMap.get(format);
		if (decoderFactory != null) {
			return decoderFactory.decode(imageSource, imageSize, imageResource, imageOptions);
		}
		return this.fallbackDecoder.decode(imageSource, imageSize, imageResource, imageOptions);
	}

	public final DecodedImage buildImage(EncodedSource source, DecodeOptions options) {
		ImageRef imageRef = this.cache.decode(source, options.bitmapConfig);
		DecodedImage drawable;
		try {
			source.parseMetadataIfNeeded();
			int rotation = source.rotation;
			source.parseMetadataIfNeeded();
			int orientation = source.orientation;
			drawable = new DecodedImage(imageRef, ImageQuality.FULL, rotation, orientation);
			// The extra is set only when is_rounded is a registered key.
			if (ImageExtras.KEYS.contains("is_rounded")) {
				drawable.extras.put("is_rounded", Boolean.FALSE);
			}
		} catch (Throwable th) {
			ImageRef.closeSafely(imageRef);
			throw th;
		}
		imageRef.close();
		return drawable;
	}
}
