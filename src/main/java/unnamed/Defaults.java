/*
 * Exposes SignatureVerifier.DEFAULT as an interface constant.
 */
package unnamed;

public interface Defaults {
	SignatureVerifier DEFAULT = SignatureVerifier.DEFAULT;
}
