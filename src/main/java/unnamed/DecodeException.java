/*
 * Unchecked exception thrown when an image's bytes or format cannot be decoded.
 */
package unnamed;

public final class DecodeException extends RuntimeException {
	public DecodeException(String message) {
		super(message);
	}
}
