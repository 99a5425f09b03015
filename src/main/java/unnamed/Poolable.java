/*
 * Interface for objects that expose a release step.
 */
package unnamed;

public interface Poolable {
    void release();
}
