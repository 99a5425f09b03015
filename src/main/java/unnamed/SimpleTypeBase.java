/*
 * Unwrapped type whose attribute and nullability changes keep it a SimpleTypeBase.
 */
package unnamed;

public abstract class SimpleTypeBase extends UnwrappedTypeBase {
    public abstract SimpleTypeBase replaceAttributes(TypeAttributeSet newAttributes);

    public abstract SimpleTypeBase withNullability(boolean newNullability);
}
