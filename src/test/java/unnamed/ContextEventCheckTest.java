/*
 * Tests ContextEventCheck against an EventStore whose SQLite tables the constructor seeds, reached
 * through a Holder. Mode 0 answers whether the context named has any events, and another mode (3
 * here) returns its events as entries of row id to payload bytes.
 */
package unnamed;

import static org.junit.Assert.*;

import android.database.sqlite.SQLiteDatabase;
import java.util.Iterator;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContextEventCheckTest {
	private final Holder holder = new Holder();
	private final EventContext a = new EventContext("a"), b = new EventContext("b");

	public ContextEventCheckTest() {
		EventStore store = new EventStore(RuntimeEnvironment.getApplication(), null);
		SQLiteDatabase db = store.getDatabase();
		// Ids are swapped against the names, so lookups must go by name: a is id 2 and owns both
		// events, b is id 1 and owns none.
		db.execSQL("INSERT INTO contexts (_id, name) VALUES (1, 'b'), (2, 'a')");
		db.execSQL("INSERT INTO events (context_id, payload) VALUES (2, x'01'), (2, x'02')");
		holder.value = store;
	}

	@Test
	public void modeZeroTellsWhetherEventsExist() {
		assertEquals(true, new ContextEventCheck(holder, a, 0).call());
		assertEquals(false, new ContextEventCheck(holder, b, 0).call());
		assertEquals(false, new ContextEventCheck(holder, new EventContext("none"), 0).call());
	}

	@Test
	public void otherModeLoadsEventsInOrder() {
		Iterator<?> it = ((Iterable<?>) new ContextEventCheck(holder, a, 3).call()).iterator();
		// Events are expected under ids 1 and 2 in insertion order, each with a one-byte payload
		// equal to its id.
		for (long id = 1; id <= 2; id++) {
			Map.Entry<?, ?> e = (Map.Entry<?, ?>) it.next();
			assertEquals(id, e.getKey());
			assertArrayEquals(new byte[]{(byte) id}, (byte[]) e.getValue());
		}
		assertFalse(it.hasNext());
		assertFalse(((Iterable<?>) new ContextEventCheck(holder, b, 3).call()).iterator().hasNext());
	}
}
