/*
 * Tests ImageDecoder end to end on small images encoded by the platform. Decoding detects the
 * format from the bytes and records it on the EncodedSource, honours the bitmap config in the
 * options, and hands a format to the decoder registered for it in the map. The static
 * ImageExtras.KEYS decides which extras a decoded image carries.
 */
package unnamed;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageDecoderTest {
	/**
	 * A blank 3 by 2 bitmap, so the decoded width and height can be checked against 3 and 2.
	 */
	static EncodedSource image(Bitmap.CompressFormat format) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(format, 90, out);
		return new EncodedSource(out.toByteArray());
	}

	static DecodeResult decode(HashMap decoders, EncodedSource source, DecodeOptions options) {
		return new ImageDecoder(new PlatformDecoder(), new BitmapDecoder(), decoders).decode(source, 0, ImageQuality.FULL, options);
	}

	@Test
	public void decodesPngAndJpegBySniffedFormat() {
		DecodeOptions options = new DecodeOptions();
		EncodedSource png = image(Bitmap.CompressFormat.PNG);
		DecodedImage p = (DecodedImage) decode(new HashMap(), png, options);
		assertEquals(FormatType.PNG, png.format);
		assertTrue(p.extras.isEmpty());

		// KEYS is static and read by every decode, so the key is removed as soon as this decode
		// returns, before the assertions run.
		ImageExtras.KEYS.add("is_rounded");
		options.bitmapConfig = Bitmap.Config.RGB_565;
		EncodedSource jpeg = image(Bitmap.CompressFormat.JPEG);
		DecodedImage j = (DecodedImage) decode(new HashMap(), jpeg, options);
		ImageExtras.KEYS.remove("is_rounded");
		assertEquals(FormatType.JPEG, jpeg.format);
		assertEquals(Boolean.FALSE, j.extras.get("is_rounded"));
		Bitmap b = j.ref.bitmap;
		assertEquals(Bitmap.Config.RGB_565, b.getConfig());
		assertEquals(3, b.getWidth());
		assertEquals(2, b.getHeight());
		// buildImage closed its own reference; the image's one keeps the bitmap until closed.
		assertFalse(b.isRecycled());
		j.ref.close();
		assertTrue(b.isRecycled());
	}

	@Test
	public void registeredDecoderTakesItsFormatAndUnknownBytesFail() {
		DecodeResult gif = new DecodeResult() {};
		HashMap decoders = new HashMap();
		decoders.put(FormatType.GIF, (Decoder) (s, size, q, o) -> gif);
		// These bytes begin with the GIF89a header, so the registered GIF decoder runs and its
		// result comes back unchanged; three arbitrary bytes match no format and throw.
		assertSame(gif, decode(decoders, new EncodedSource("GIF89a".getBytes()), new DecodeOptions()));
		assertThrows(DecodeException.class, () -> decode(decoders, new EncodedSource(new byte[] {1, 2, 3}), new DecodeOptions()));
	}
}
