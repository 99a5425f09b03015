/*
 * Immutable value whose name selects a contexts row in the event queries.
 */
package unnamed;

// The key events are filed under: a row of the contexts table, found by name.
public final class EventContext {
	public final String name;

	public EventContext(String name) {
		this.name = name;
	}
}
