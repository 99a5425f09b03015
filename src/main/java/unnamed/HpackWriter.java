/*
 * Encodes HTTP/2 header lists in the HPACK format into an okio Buffer. writeHeaders matches each
 * header against the static table and then against the dynamic table. It emits an indexed form, a
 * literal with a name index, or a full literal. New entries go into the dynamic table through
 * insertIntoDynamicTable, which evicts older ones to stay within maxDynamicTableByteCount.
 * writeInt and writeByteString supply the prefix-integer and string encodings used by every
 * representation.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;
import okio.Buffer;
import okio.ByteString;

public final class HpackWriter {
    public final Buffer sink;
    /**
     * Integer.MAX_VALUE means no smaller setting is pending, and writeHeaders restores that value
     * after emitting an update.
     */
    public int smallestHeaderTableSizeSetting = Integer.MAX_VALUE;
    /**
     * When true, the next writeHeaders call first emits one or two dynamic table size updates.
     */
    public boolean emitDynamicTableSizeUpdate = false;
    public int maxDynamicTableByteCount = 4096;
    /**
     * Entries fill the array from its end toward index 0. Live entries sit at
     * nextDynamicTableIndex+1 through the last slot, with the newest at the lowest index and the
     * oldest at the end.
     */
    public HeaderEntry[] dynamicTable = new HeaderEntry[8];
    public int nextDynamicTableIndex = 7;
    public int dynamicTableByteCount = 0;
    public int headerCount = 0;

    public HpackWriter(Buffer sink) {
        this.sink = sink;
    }

    /**
     * Evicts the oldest entries from the end of the array until at least bytesToRecover bytes are
     * freed, then slides the survivors up against the end. Example: length 8, next 4, entries at
     * 5–7, evicting 2 (slots 7 and 6) leaves headerCount 1. Slot 5 is copied to 7, slots 5–6 are
     * nulled, and next becomes 6.
     */
    public final void evictToRecoverBytes(int bytesToRecover) {
        if (bytesToRecover > 0) {
            int index = this.dynamicTable.length - 1;
            int entriesToEvict = 0;
            while (index >= this.nextDynamicTableIndex && bytesToRecover > 0) {
                bytesToRecover -= this.dynamicTable[index].hpackSize;
                this.dynamicTableByteCount -= this.dynamicTable[index].hpackSize;
                this.headerCount--;
                entriesToEvict++;
                index--;
            }
            int start = this.nextDynamicTableIndex + 1;
            // headerCount was already decremented in the loop, so it now counts only the surviving
            // entries that must move.
            System.arraycopy(this.dynamicTable, start, this.dynamicTable, start + entriesToEvict, this.headerCount);
            Arrays.fill(this.dynamicTable, start, start + entriesToEvict, null);
            this.nextDynamicTableIndex += entriesToEvict;
        }
    }

    public final void insertIntoDynamicTable(HeaderEntry entry) {
        int entrySize = entry.hpackSize;
        int maxByteCount = this.maxDynamicTableByteCount;
        // An entry bigger than the whole table empties the table and is itself not stored.
        if (entrySize > maxByteCount) {
            Arrays.fill(this.dynamicTable, 0, this.dynamicTable.length, null);
            this.nextDynamicTableIndex = this.dynamicTable.length - 1;
            this.headerCount = 0;
            this.dynamicTableByteCount = 0;
            return;
        }
        // A zero or negative overshoot makes eviction a no-op.
        evictToRecoverBytes((this.dynamicTableByteCount + entrySize) - maxByteCount);
        int newCount = this.headerCount + 1;
        HeaderEntry[] table = this.dynamicTable;
        // Growth is needed only when every slot is occupied. Old entries are copied into the upper
        // half of a doubled array, so next becomes the old length minus 1. Example: 8 slots grow
        // to 16, the entries move to 8–15, and next becomes 7.
        if (newCount > table.length) {
            HeaderEntry[] doubled = new HeaderEntry[table.length * 2];
            System.arraycopy(table, 0, doubled, table.length, table.length);
            this.nextDynamicTableIndex = this.dynamicTable.length - 1;
            this.dynamicTable = doubled;
        }
        int index = this.nextDynamicTableIndex;
        this.nextDynamicTableIndex = index - 1;
        this.dynamicTable[index] = entry;
        this.headerCount++;
        this.dynamicTableByteCount += entrySize;
    }

    public final void writeByteString(ByteString data) {
        int length = data.size();
        // Sums Huffman code lengths in bits. Rounding up with (bitCount+7)>>3 gives bytes, for
        // example 13 bits become 2 bytes.
        long bitCount = 0;
        for (int i = 0; i < length; i++) {
            bitCount += HuffmanTable.CODE_LENGTHS[data.getByte(i) & 255];
        }
        // Huffman-encode only when that makes the string shorter.
        if ((int) ((bitCount + 7) >> 3) < data.size()) {
            Buffer encoded = new Buffer();
            int encodedLength = data.size();
            long accumulator = 0;
            int accumulatorBitCount = 0;
            for (int i = 0; i < encodedLength; i++) {
                int symbol = data.getByte(i) & 255;
                int code = HuffmanTable.CODES[symbol];
                byte codeLength = HuffmanTable.CODE_LENGTHS[symbol];
                // Codes are appended to the low end of the accumulator. Whenever 8 or more bits
                // are pending, the top whole byte is emitted.
                accumulator = (accumulator << codeLength) | code;
                accumulatorBitCount += codeLength;
                while (accumulatorBitCount >= 8) {
                    accumulatorBitCount -= 8;
                    encoded.writeByte((int) (accumulator >> accumulatorBitCount));
                }
            }
            if (accumulatorBitCount > 0) {
                // Pad the last byte with one bits.
                encoded.writeByte((int) ((accumulator << (8 - accumulatorBitCount)) | (255L >>> accumulatorBitCount)));
            }
            ByteString huffmanBytes = encoded.readByteString();
            // A 7-bit length prefix with the high bit set (128) marks the string as Huffman-coded.
            writeInt(huffmanBytes.size(), 127, 128);
            this.sink.write(huffmanBytes);
            return;
        }
        // The high bit is clear, so the raw octets follow the length.
        writeInt(data.size(), 127, 0);
        this.sink.write(data);
    }

    public final void writeHeaders(ArrayList headerBlock) {
        if (this.emitDynamicTableSizeUpdate) {
            int smallest = this.smallestHeaderTableSizeSetting;
            // A smaller setting seen since the last block is sent first, followed by the current
            // maximum. Both use a 5-bit prefix with the 32 pattern.
            if (smallest < this.maxDynamicTableByteCount) {
                writeInt(smallest, 31, 32);
            }
            this.emitDynamicTableSizeUpdate = false;
            this.smallestHeaderTableSizeSetting = Integer.MAX_VALUE;
            writeInt(this.maxDynamicTableByteCount, 31, 32);
        }
        int size = headerBlock.size();
        for (int i = 0; i < size; i++) {
            HeaderEntry header = (HeaderEntry) headerBlock.get(i);
            ByteString name = header.name.toAsciiLowercase();
            ByteString value = header.value;
            Integer staticIndex = StaticTable.NAME_TO_FIRST_INDEX.get(name);
            int headerIndex = -1;
            int headerNameIndex = -1;
            if (staticIndex != null) {
                // The static map is zero-based, while HPACK indices start at 1.
                headerNameIndex = staticIndex + 1;
                // For static indices 2–7, the value is checked against this entry and the
                // following one, which can share the same name. A match upgrades to a full indexed
                // header.
                if (2 <= headerNameIndex && headerNameIndex < 8) {
                    HeaderEntry[] staticEntries = StaticTable.ENTRIES;
                    if (Intrinsics.areEqual(staticEntries[headerNameIndex - 1].value, value)) {
                        headerIndex = headerNameIndex;
                    } else if (Intrinsics.areEqual(staticEntries[headerNameIndex].value, value)) {
                        headerIndex = headerNameIndex + 1;
                    }
                }
            }
            if (headerIndex == -1) {
                int length = this.dynamicTable.length;
                // The dynamic table is scanned newest first. A slot j maps to HPACK index j -
                // nextDynamicTableIndex + static length, so the newest entry is static length + 1.
                for (int j = this.nextDynamicTableIndex + 1; j < length; j++) {
                    HeaderEntry entry = this.dynamicTable[j];
                    if (Intrinsics.areEqual(entry.name, name)) {
                        if (Intrinsics.areEqual(entry.value, value)) {
                            headerIndex = j - this.nextDynamicTableIndex + StaticTable.ENTRIES.length;
                            break;
                        }
                        // Only the first name-only match is kept, and a later full match still
                        // wins through headerIndex.
                        if (headerNameIndex == -1) {
                            headerNameIndex = j - this.nextDynamicTableIndex + StaticTable.ENTRIES.length;
                        }
                    }
                }
            }
            if (headerIndex != -1) {
                // Fully indexed field: a 7-bit prefix with the top bit set.
                writeInt(headerIndex, 127, 128);
            } else if (headerNameIndex == -1) {
                // Literal with incremental indexing and a new name. Byte 64 is followed by the
                // name and value strings, and the header is then added to the dynamic table.
                this.sink.writeByte(64);
                writeByteString(name);
                writeByteString(value);
                insertIntoDynamicTable(header);
            } else {
                if (name.startsWith(HeaderEntry.PSEUDO_PREFIX) && !Intrinsics.areEqual(HeaderEntry.TARGET_AUTHORITY, name)) {
                    // Prefixed names other than the authority are written without indexing.
                    writeInt(headerNameIndex, 15, 0);
                    writeByteString(value);
                } else {
                    // Literal with incremental indexing and an indexed name, using a 6-bit prefix
                    // under pattern 64, then the entry is stored.
                    writeInt(headerNameIndex, 63, 64);
                    writeByteString(value);
                    insertIntoDynamicTable(header);
                }
            }
        }
    }

    /**
     * Integer with an N-bit prefix. Values below prefixMask fit in one byte with the pattern bits.
     * Larger values fill the prefix, then emit the rest in 7-bit groups, low first, with 128 as
     * the continuation bit. Example: 1337 with mask 31 writes 31|bits, then 154 (26|128), then 10.
     */
    public final void writeInt(int value, int prefixMask, int bits) {
        if (value < prefixMask) {
            this.sink.writeByte(value | bits);
            return;
        }
        this.sink.writeByte(bits | prefixMask);
        int remaining = value - prefixMask;
        while (remaining >= 128) {
            this.sink.writeByte((remaining & 127) | 128);
            remaining >>>= 7;
        }
        this.sink.writeByte(remaining);
    }
}
