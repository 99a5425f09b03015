/*
 * Type constructor model that only holds a Projection, fixed at construction.
 */
package unnamed;

public final class CapturedConstructor implements TypeConstructorModel {
    public final Projection projection;

    public CapturedConstructor(Projection projection) {
        this.projection = projection;
    }
}
