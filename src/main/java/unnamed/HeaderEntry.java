/*
 * Immutable HPACK header name and value pair in UTF-8 bytes, with its table size precomputed.
 */
package unnamed;

import okio.ByteString;

/** A header field; hpackSize counts it as RFC 7541 does: name + value + 32 bytes. */
public final class HeaderEntry {
    public static final ByteString PSEUDO_PREFIX = ByteString.encodeUtf8(":");
    public static final ByteString TARGET_AUTHORITY = ByteString.encodeUtf8(":authority");
    public final ByteString name;
    public final ByteString value;
    public final int hpackSize;

    public HeaderEntry(ByteString name, ByteString value) {
        this.name = name;
        this.value = value;
        // Counts byte lengths, not chars: ":method" with "GET" gives 7 + 3 + 32 = 42.
        this.hpackSize = name.size() + value.size() + 32;
    }

    public HeaderEntry(String name, String value) {
        this(ByteString.encodeUtf8(name), ByteString.encodeUtf8(value));
    }
}
