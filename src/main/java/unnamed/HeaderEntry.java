package unnamed;

/** A header field; hpackSize counts it as RFC 7541 does: name + value + 32 bytes. */
public final class HeaderEntry {
    public static final ByteSequence PSEUDO_PREFIX = ByteSequence.of(":");
    public static final ByteSequence TARGET_AUTHORITY = ByteSequence.of(":authority");
    public final ByteSequence name;
    public final ByteSequence value;
    public final int hpackSize;

    public HeaderEntry(ByteSequence name, ByteSequence value) {
        this.name = name;
        this.value = value;
        this.hpackSize = name.size() + value.size() + 32;
    }

    public HeaderEntry(String name, String value) {
        this(ByteSequence.of(name), ByteSequence.of(value));
    }
}
