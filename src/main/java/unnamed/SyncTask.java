/*
 * Single-method task returning an untyped result from call.
 */
package unnamed;

public interface SyncTask {
	Object call();
}
