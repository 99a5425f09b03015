/*
 * Image formats the detector recognizes, each flagged static or not for FallbackDecoder's routing.
 */
package unnamed;

public enum FormatType {
	UNKNOWN(false), JPEG(true), PNG(true), BMP(true), GIF(false), WEBP(false);

	// False for formats that may hold an animation.
	public final boolean isStatic;

	FormatType(boolean isStatic) {
		this.isStatic = isStatic;
	}
}
