/*
 * A mutable float width and height that print as widthxheight, for example 2.0x3.0; the
 * no-argument constructor gives 1.0x1.0.
 */
package unnamed;

public final class Size {
	public float width, height;

	@Override
	public final String toString() {
		return this.width + "x" + this.height;
	}

	public Size() {
		this(1, 1);
	}

	public Size(float width, float height) {
		this.width = width;
		this.height = height;
	}
}
