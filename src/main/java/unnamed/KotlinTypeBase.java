/*
 * Abstract base every type model extends; subclasses supply its parts and a refined copy through
 * TypeRefiner.
 */
package unnamed;

import java.util.List;

public abstract class KotlinTypeBase {
    public abstract TypeAttributeSet getAttributes();

    public abstract TypeConstructorModel getConstructor();

    public abstract boolean isMarkedNullable();

    public abstract List getArguments();

    public abstract TypeScope getMemberScope();

    public abstract KotlinTypeBase refineKotlinType(TypeRefiner refiner);
}
