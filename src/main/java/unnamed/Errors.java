/*
 * Static helper that always throws, so callers need not declare checked exceptions.
 */
package unnamed;

public final class Errors {
	// Rethrows t, wrapped when it is a checked exception.
	public static void propagate(Throwable t) {
		if (t instanceof RuntimeException) throw (RuntimeException) t;
		if (t instanceof Error) throw (Error) t;
		throw new RuntimeException(t);
	}
}
