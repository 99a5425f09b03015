/*
 * Mutable single-slot box for any value, null until set.
 */
package unnamed;

public final class Holder {
	public Object value;
}
