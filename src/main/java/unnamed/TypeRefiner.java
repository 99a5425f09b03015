/*
 * Maps a type to its refined form; Projection.refine uses it.
 */
package unnamed;

public interface TypeRefiner {
    KotlinTypeBase refineType(KotlinTypeBase type);
}
