/*
 * An immutable simple type that pairs a projection with a captured constructor, a nullability flag
 * and an attribute set. Every modifier returns a new instance that keeps the same constructor and
 * copies the untouched fields. The nullability changers return the current object when the flag
 * already matches. The type always has an error member scope and never has arguments, so its
 * content lies only in the projection.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class CapturedType extends SimpleTypeBase implements CapturedTypeTag {
    public final TypeAttributeSet attributes;
    public final CapturedConstructor constructor;
    public final boolean nullable;
    public final Projection projection;

    public CapturedType(Projection projection, CapturedConstructor constructor, boolean nullable, TypeAttributeSet attributes) {
        this.projection = projection;
        this.constructor = constructor;
        this.nullable = nullable;
        this.attributes = attributes;
    }

    @Override
    public final TypeAttributeSet getAttributes() {
        return this.attributes;
    }

    @Override
    public final TypeConstructorModel getConstructor() {
        return this.constructor;
    }

    @Override
    public final boolean isMarkedNullable() {
        return this.nullable;
    }

    @Override
    public final UnwrappedTypeBase makeSimpleNullable(boolean newNullability) {
        // Returning this on an unchanged flag avoids an allocation, so callers can compare the
        // result by identity to see whether anything changed.
        return newNullability == isMarkedNullable() ? this : new CapturedType(this.projection, this.constructor, newNullability, getAttributes());
    }

    @Override
    public final SimpleTypeBase replaceAttributes(TypeAttributeSet newAttributes) {
        // No identity shortcut here, so a new instance is built even when the attribute set is the
        // same.
        return new CapturedType(this.projection, this.constructor, isMarkedNullable(), newAttributes);
    }

    @Override
    public final SimpleTypeBase withNullability(boolean newNullability) {
        // Same logic as makeSimpleNullable, exposed under the SimpleTypeBase return type.
        return newNullability == isMarkedNullable() ? this : new CapturedType(this.projection, this.constructor, newNullability, getAttributes());
    }

    @Override
    public final TypeScope getMemberScope() {
        // Members of a captured type are not looked up; any member lookup goes to an error scope
        // of the captured-type kind.
        return ErrorScopeFactory.create(ScopeErrorKind.CAPTURED_TYPE_SCOPE, true, new String[0]);
    }

    @Override
    public final UnwrappedTypeBase refineSimpleType(TypeRefiner refiner) {
        // Only the projection is refined, and the constructor is shared with the original.
        Projection newProjection = this.projection.refine(refiner);
        return new CapturedType(newProjection, this.constructor, isMarkedNullable(), getAttributes());
    }

    @Override
    public final String toString() {
        // A projection printing as "out T" gives "Captured(out T)", or "Captured(out T)?" when the
        // type is marked nullable.
        return "Captured(" + this.projection + ')' + (isMarkedNullable() ? "?" : "");
    }

    @Override
    public final KotlinTypeBase refineKotlinType(TypeRefiner refiner) {
        Projection newProjection = this.projection.refine(refiner);
        // Same refinement as refineSimpleType, returned under the KotlinTypeBase type.
        return new CapturedType(newProjection, this.constructor, isMarkedNullable(), getAttributes());
    }

    @Override
    public final List getArguments() {
        return Collections.emptyList();
    }
}
