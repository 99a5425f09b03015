/*
 * SQLite store of events filed under named contexts: each name gets one unique contexts row, and
 * each event points at one by context_id. inTransaction runs a TransactionFunction inside a single
 * transaction.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class EventStore extends SQLiteOpenHelper {
	// A null name gives an in-memory database.
	public EventStore(Context context, String name) {
		super(context, name, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE contexts (_id INTEGER PRIMARY KEY, name TEXT NOT NULL UNIQUE)");
		db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL REFERENCES contexts (_id), payload BLOB)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public SQLiteDatabase getDatabase() {
		// Opens the database on first use, running onCreate when it is new.
		return getWritableDatabase();
	}

	public static Long getContextId(SQLiteDatabase db, EventContext context) {
		Cursor cursor = db.rawQuery("SELECT _id FROM contexts WHERE name = ?", new String[]{context.name});
		try {
			// Returns null when no contexts row has that name.
			return cursor.moveToNext() ? cursor.getLong(0) : null;
		} finally {
			cursor.close();
		}
	}

	public Object inTransaction(TransactionFunction function) {
		SQLiteDatabase db = getDatabase();
		db.beginTransaction();
		try {
			Object result = function.apply();
			// Reached only when apply returns normally; otherwise endTransaction rolls back and
			// the exception propagates.
			db.setTransactionSuccessful();
			return result;
		} finally {
			db.endTransaction();
		}
	}
}
