/*
 * Function object run by EventStore.inTransaction. Its kind selects the work; only kind 26 is
 * supported, which reads one context's events.
 */
package unnamed;

import android.database.Cursor;
import java.util.AbstractMap.SimpleImmutableEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class TransactionFunction {
	public final EventStore store;
	public final int kind;
	public final EventContext context;

	public TransactionFunction(EventStore store, int kind, EventContext context) {
		this.store = store;
		this.kind = kind;
		this.context = context;
	}

	public Object apply() {
		if (kind != 26) {
			throw new UnsupportedOperationException("kind " + kind);
		}
		// Kind 26: the context's events as (id, payload), oldest first.
		List<Map.Entry<Long, byte[]>> events = new ArrayList<>();
		// Joins on the context name, so an unknown name or a context with no events returns an
		// empty list rather than null.
		Cursor cursor = store.getDatabase().rawQuery("SELECT events._id, payload FROM events JOIN contexts ON context_id = contexts._id"
				+ " WHERE contexts.name = ? ORDER BY events._id", new String[]{context.name});
		try {
			while (cursor.moveToNext()) {
				// A NULL payload comes back as a null array.
				events.add(new SimpleImmutableEntry<>(cursor.getLong(0), cursor.getBlob(1)));
			}
		} finally {
			cursor.close();
		}
		return events;
	}
}
