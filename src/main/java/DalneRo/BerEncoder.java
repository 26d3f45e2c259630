/*
 * Collects bytes in memory. Each element encodes its content into a fresh encoder, wraps it with
 * encapsulate, and copies the result into its parent's encoder.
 */
package DalneRo;

import java.io.ByteArrayOutputStream;

class BerEncoder {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    void write(byte[] bytes) {
        out.writeBytes(bytes);
    }

    /** Replaces what was written with tag, length and the old content. */
    void encapsulate(byte tag) {
        byte[] content = out.toByteArray();
        out.reset();
        out.write(tag);
        int length = content.length;
        if (length < 128) {
            out.write(length);
        } else {
            // Counts the bytes the length needs. 200 has 24 leading zeros, so (39 - 24) / 8 = 1
            // and the header is 81 c8; 256 needs two bytes.
            int count = (39 - Integer.numberOfLeadingZeros(length)) / 8;
            out.write(0x80 | count);
            for (int i = count - 1; i >= 0; i--) {
                out.write(length >>> (8 * i));
            }
        }
        out.writeBytes(content);
    }

    byte[] toByteArray() {
        return out.toByteArray();
    }
}
