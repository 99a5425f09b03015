/*
 * Builds the 61-entry HPACK static table once at class load, plus a lookup from a header name to
 * where that name first appears.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import okio.ByteString;

/** The static table of RFC 7541 Appendix A; HPACK index = position + 1. */
public final class StaticTable {
    public static final HeaderEntry[] ENTRIES;
    /**
     * Holds 0-based positions, not HPACK indexes, and is filled only in the static block.
     */
    public static final Map<ByteString, Integer> NAME_TO_FIRST_INDEX = new HashMap<>();

    static {
        // Alternating name and value strings, so the length must stay even or the last name is
        // dropped.
        String[] pairs = {
            ":authority", "", ":method", "GET", ":method", "POST", ":path", "/",
            ":path", "/index.html", ":scheme", "http", ":scheme", "https", ":status", "200",
            ":status", "204", ":status", "206", ":status", "304", ":status", "400",
            ":status", "404", ":status", "500", "accept-charset", "",
            "accept-encoding", "gzip, deflate", "accept-language", "", "accept-ranges", "",
            "accept", "", "access-control-allow-origin", "", "age", "", "allow", "",
            "authorization", "", "cache-control", "", "content-disposition", "",
            "content-encoding", "", "content-language", "", "content-length", "",
            "content-location", "", "content-range", "", "content-type", "", "cookie", "",
            "date", "", "etag", "", "expect", "", "expires", "", "from", "", "host", "",
            "if-match", "", "if-modified-since", "", "if-none-match", "", "if-range", "",
            "if-unmodified-since", "", "last-modified", "", "link", "", "location", "",
            "max-forwards", "", "proxy-authenticate", "", "proxy-authorization", "", "range", "",
            "referer", "", "refresh", "", "retry-after", "", "server", "", "set-cookie", "",
            "strict-transport-security", "", "transfer-encoding", "", "user-agent", "", "vary", "",
            "via", "", "www-authenticate", ""
        };
        ENTRIES = new HeaderEntry[pairs.length / 2];
        for (int i = 0; i < ENTRIES.length; i++) {
            // Each entry's hpackSize is computed here too; for example, ":authority" with an empty
            // value gives 10 + 0 + 32 = 42.
            ENTRIES[i] = new HeaderEntry(pairs[2 * i], pairs[2 * i + 1]);
            // putIfAbsent keeps the first of repeated names: ":method" sits at positions 1 and 2
            // and maps to 1, which is HPACK index 2; ":status" maps to 7, index 8.
            NAME_TO_FIRST_INDEX.putIfAbsent(ENTRIES[i].name, i);
        }
    }
}
