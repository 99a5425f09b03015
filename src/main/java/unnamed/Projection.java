/*
 * Immutable pairing of a type with its variance; refinement makes a new Projection rather than
 * changing this one.
 */
package unnamed;

/** A type with its variance ("in", "out", or "" when invariant). */
public final class Projection {
    public final String variance;
    public final KotlinTypeBase type;

    public Projection(String variance, KotlinTypeBase type) {
        this.variance = variance;
        this.type = type;
    }

    public Projection refine(TypeRefiner refiner) {
        return new Projection(this.variance, refiner.refineType(this.type));
    }

    @Override
    public String toString() {
        // For example, "out" with type T prints "out T", and "" prints just "T"; a null variance
        // throws.
        return this.variance.isEmpty() ? String.valueOf(this.type) : this.variance + " " + this.type;
    }
}
