/*
 * Marker interface for whatever a Decoder returns, such as DecodedImage.
 */
package unnamed;

public interface DecodeResult {
}
