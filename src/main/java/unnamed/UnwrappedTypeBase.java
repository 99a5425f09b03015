/*
 * Type base whose nullability and refinement operations return unwrapped types again.
 */
package unnamed;

public abstract class UnwrappedTypeBase extends KotlinTypeBase {
    public abstract UnwrappedTypeBase makeSimpleNullable(boolean newNullability);

    public abstract UnwrappedTypeBase refineSimpleType(TypeRefiner refiner);
}
