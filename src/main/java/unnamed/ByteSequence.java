package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** Immutable bytes, equal by content. */
public final class ByteSequence {
    final byte[] data;

    public ByteSequence(byte[] data) {
        this.data = data;
    }

    public static ByteSequence of(String text) {
        return new ByteSequence(text.getBytes(StandardCharsets.UTF_8));
    }

    public int size() {
        return this.data.length;
    }

    public byte getByte(int i) {
        return this.data[i];
    }

    public ByteSequence toAsciiLowercase() {
        byte[] lower = this.data.clone();
        for (int i = 0; i < lower.length; i++) {
            if (lower[i] >= 'A' && lower[i] <= 'Z') {
                lower[i] += 32;
            }
        }
        return new ByteSequence(lower);
    }

    /** True if this begins with the first byteCount bytes of prefix. */
    public boolean startsWith(ByteSequence prefix, int byteCount) {
        if (this.data.length < byteCount) {
            return false;
        }
        for (int i = 0; i < byteCount; i++) {
            if (this.data[i] != prefix.data[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ByteSequence && Arrays.equals(this.data, ((ByteSequence) other).data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.data);
    }
}
