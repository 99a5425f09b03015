package unnamed;

import java.util.Arrays;

/** Growable byte buffer; readByteString takes bytes off the front. */
public final class OutputBuffer {
    public byte[] data = new byte[64];
    public int size = 0;

    public void writeByte(int b) {
        if (this.size == this.data.length) {
            this.data = Arrays.copyOf(this.data, this.size * 2);
        }
        this.data[this.size++] = (byte) b;
    }

    public void write(ByteSequence bytes) {
        for (int i = 0; i < bytes.size(); i++) {
            writeByte(bytes.getByte(i));
        }
    }

    public ByteSequence readByteString(int count) {
        ByteSequence taken = new ByteSequence(Arrays.copyOf(this.data, count));
        this.size -= count;
        System.arraycopy(this.data, count, this.data, 0, this.size);
        return taken;
    }
}
