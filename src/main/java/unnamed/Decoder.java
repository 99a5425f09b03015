/*
 * Turns an encoded source into a DecodeResult at a given size and quality.
 */
package unnamed;

public interface Decoder {
	DecodeResult decode(EncodedSource source, int size, ImageQuality quality, DecodeOptions options);
}
