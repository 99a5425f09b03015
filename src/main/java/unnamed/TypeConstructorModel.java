/*
 * Marker interface for type constructors, such as CapturedConstructor.
 */
package unnamed;

public interface TypeConstructorModel {
}
