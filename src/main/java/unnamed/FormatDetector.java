/*
 * Guesses an image format from the leading bytes it reads off the stream, without closing it.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class FormatDetector {
	public static FormatType detect(InputStream in) throws IOException {
		// Reads up to 12 bytes, fewer for short input. ISO-8859-1 maps each byte to one char of
		// equal value, so the prefix checks compare raw bytes.
		String s = new String(in.readNBytes(12), StandardCharsets.ISO_8859_1);
		if (s.startsWith("\u00ff\u00d8\u00ff")) return FormatType.JPEG;
		if (s.startsWith("\u0089PNG\r\n\u001a\n")) return FormatType.PNG;
		if (s.startsWith("GIF8")) return FormatType.GIF;
		if (s.startsWith("RIFF") && s.startsWith("WEBP", 8)) return FormatType.WEBP;
		if (s.startsWith("BM")) return FormatType.BMP;
		return FormatType.UNKNOWN;
	}
}
