/*
 * Class with no fields or methods, used as a type's attribute set.
 */
package unnamed;

public final class TypeAttributeSet {
}
