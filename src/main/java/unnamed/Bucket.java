/*
 * Immutable holder of one integer id, fixed at construction.
 */
package unnamed;

public final class Bucket {
    public final int id;

    public Bucket(int id) {
        this.id = id;
    }
}
