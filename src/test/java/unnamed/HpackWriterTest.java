/*
 * Feeds header blocks to one HpackWriter per test and checks the output as hex. Blocks within a
 * test share the writer, so later blocks can index entries that earlier ones added, and the tests
 * read its dynamic-table fields directly.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import okio.Buffer;
import org.junit.Test;

public class HpackWriterTest {
    private final Buffer sink = new Buffer();
    private final HpackWriter writer = new HpackWriter(sink);

    private String write(String... namesAndValues) {
        ArrayList<HeaderEntry> block = new ArrayList<>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            block.add(new HeaderEntry(namesAndValues[i], namesAndValues[i + 1]));
        }
        writer.writeHeaders(block);
        return hex();
    }

    private String hex() {
        // readByteString empties the buffer, so each result holds only the bytes written since the
        // previous read.
        return sink.readByteString().hex();
    }

    // Dynamic table from newest to oldest, as "name: value" with hpack sizes summed.
    private String table() {
        StringBuilder out = new StringBuilder();
        for (int j = writer.nextDynamicTableIndex + 1; j < writer.dynamicTable.length; j++) {
            HeaderEntry e = writer.dynamicTable[j];
            out.append(e.name.utf8()).append(": ").append(e.value.utf8()).append('\n');
        }
        return out.append(writer.dynamicTableByteCount).toString();
    }

    @Test
    public void rfc7541AppendixC4Requests() {
        assertEquals("828684418cf1e3c2e5f23a6ba0ab90f4ff",
                write(":method", "GET", ":scheme", "http", ":path", "/", ":authority", "www.example.com"));
        // Each entry counts name, value and 32 bytes: 10 + 15 + 32 = 57, then 13 + 8 + 32 = 53
        // makes 110, and 10 + 12 + 32 = 54 makes 164.
        assertEquals(":authority: www.example.com\n57", table());
        assertEquals("828684be5886a8eb10649cbf", write(":method", "GET", ":scheme", "http", ":path", "/",
                ":authority", "www.example.com", "cache-control", "no-cache"));
        assertEquals("cache-control: no-cache\n:authority: www.example.com\n110", table());
        assertEquals("828785bf408825a849e95ba97d7f8925a849e95bb8e8b4bf", write(":method", "GET",
                ":scheme", "https", ":path", "/index.html", ":authority", "www.example.com",
                "custom-key", "custom-value"));
        assertEquals("custom-key: custom-value\ncache-control: no-cache\n:authority: www.example.com\n164",
                table());
    }

    @Test
    public void evictsOldestAndOversizedEntryEmptiesTable() {
        writer.maxDynamicTableByteCount = 320; // nine entries of 35 bytes
        for (int i = 0; i < 10; i++) {
            write("k" + i, "v");
        }
        // Each entry is 2 + 1 + 32 = 35 bytes; the tenth brings the total to 350, over 320, so k0
        // is evicted and 315 remains.
        assertEquals(9, writer.headerCount);
        assertEquals(315, writer.dynamicTableByteCount);
        assertEquals("c6", write("k1", "v")); // oldest left, 61 + 9
        assertEquals("40026b300176", write("k0", "v")); // evicted, so literal again
        char[] big = new char[300];
        Arrays.fill(big, 'x');
        // This entry is 3 + 300 + 32 = 335 bytes, over 320 on its own, so the whole table is
        // emptied and nothing is added.
        write("big", new String(big));
        assertEquals("0", table());
        assertEquals(0, writer.headerCount);
        for (HeaderEntry e : writer.dynamicTable) {
            assertNull(e);
        }
    }

    @Test
    public void rfc7541AppendixC1IntegersAndSizeUpdate() {
        // With a 5-bit prefix, 10 fits in one byte; 1337 gives 1f, then the remaining 1306 in
        // 7-bit groups, low first: 9a, 0a.
        writer.writeInt(10, 31, 0);
        writer.writeInt(1337, 31, 0);
        writer.writeInt(42, 255, 0);
        assertEquals("0a1f9a0a2a", hex());
        writer.emitDynamicTableSizeUpdate = true;
        writer.smallestHeaderTableSizeSetting = 0;
        // The empty block carries only the pending size updates: 20 sets size 0, then 3f e1 1f
        // sets 31 + 97 + 31 × 128 = 4096.
        assertEquals("203fe11f", write());
    }
}
