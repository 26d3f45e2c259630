/*
 * An OBJECT IDENTIFIER element (tag 6). encode packs the first two arcs into one subidentifier and
 * writes every subidentifier as base-128 digits; decodeLength splits them back into arcs.
 */
package DalneRo;

import java.util.Arrays;

/** An object identifier such as {1, 2, 840, 113549}. */
class BerObjectId extends BerElement {
    int[] value = {};

    BerObjectId() {
        typeTag = 6;
    }

    @Override
    public void encode(BerEncoder encoder) throws EncodingException {
        // Encoding throws unless there are at least two arcs and the first arc is at most 2.
        if (value.length < 2 || value[0] > 2) {
            throw new EncodingException("Invalid object identifier " + Arrays.toString(value));
        }
        BerEncoder content = new BerEncoder();
        for (int i = 1; i < value.length; i++) {
            // The first subidentifier is 40 * first + second: {1, 2} gives 42 (2a), and {2, 999}
            // gives 1079.
            long arc = i == 1 ? 40L * value[0] + value[1] : value[i];
            byte[] bytes = new byte[10];
            int start = bytes.length;
            do {
                // Java evaluates the index before the right side, so start already points at the
                // byte being written. Only the final byte lacks 0x80; for example, 840 becomes 86
                // 48.
                bytes[--start] = (byte) (arc & 0x7F | (start < bytes.length - 1 ? 0x80 : 0));
                arc >>>= 7;
            } while (arc != 0);
            content.write(Arrays.copyOfRange(bytes, start, bytes.length));
        }
        content.encapsulate(typeTag);
        encoder.write(content.toByteArray());
    }

    @Override
    protected int decodeLength(byte[] b, int offset) {
        // Has one slot more than there are content bytes, because the first subidentifier yields
        // two arcs.
        int[] arcs = new int[contentEnd - offset + 1];
        int count = 0;
        long arc = 0;
        for (int i = offset; i < contentEnd; i++) {
            arc = (arc << 7) | (b[i] & 0x7F);
            // A byte with its high bit clear ends an arc. Any bytes after the last such byte are
            // dropped.
            if (b[i] >= 0) {
                if (count == 0) {
                    // The first arc is capped at 2, so 1079 splits into 2 and 999.
                    arcs[count++] = (int) Math.min(arc / 40, 2);
                    arc -= 40L * arcs[0];
                }
                arcs[count++] = (int) arc;
                arc = 0;
            }
        }
        value = Arrays.copyOf(arcs, count);
        return decodeEnd(b, contentEnd);
    }
}
