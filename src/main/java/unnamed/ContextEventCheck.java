/*
 * Answers a question about an EventContext from an EventStore held in holder, chosen by mode. Mode
 * 0 reports, within one transaction, whether any event row exists for the context. Any other mode
 * delegates to the store's inTransaction with a TransactionFunction built from 26 and the context.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class ContextEventCheck implements SyncTask {
	public final int mode;
	public final Holder holder;
	public final EventContext context;

	public ContextEventCheck(Holder holder, EventContext context, int mode) {
		this.mode = mode;
		this.holder = holder;
		this.context = context;
	}

	@Override
	public final Object call() {
		switch (this.mode) {
			case 0: {
				EventStore store = (EventStore) this.holder.value;
				SQLiteDatabase database = store.getDatabase();
				database.beginTransaction();
				Boolean hasData;
				try {
					// A context with no id yields false without querying events.
					Long contextId = EventStore.getContextId(database, context);
					if (contextId == null) {
						hasData = Boolean.FALSE;
					} else {
						// LIMIT 1 with moveToNext gives true as soon as one row matches; the
						// cursor is closed in finally even if reading fails.
						Cursor cursor = store.getDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()});
						try {
							hasData = cursor.moveToNext();
						} finally {
							cursor.close();
						}
					}
					// Reached only without an exception, so a failure leaves the transaction
					// unmarked when endTransaction runs.
					database.setTransactionSuccessful();
				} finally {
					database.endTransaction();
				}
				return hasData;
			}
			default: {
				EventStore store = (EventStore) this.holder.value;
				return store.inTransaction(new TransactionFunction(store, 26, context));
			}
		}
	}
}
