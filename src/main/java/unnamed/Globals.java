/*
 * Holds a singleton, a mutable static id counter and a default Bucket built with 0.
 */
package unnamed;

public final class Globals {
    public static final Globals INSTANCE = new Globals();
    public static int nextId;
    public static final Bucket defaultBucket = new Bucket(0);
}
