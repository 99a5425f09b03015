/*
 * Decode quality levels; FULL is the only one.
 */
package unnamed;

public enum ImageQuality {
	FULL
}
