/*
 * An INTEGER element (tag 2) holding a long, written as minimal two's complement bytes, so 300
 * becomes 01 2c and -1 becomes ff.
 */
package DalneRo;

import java.math.BigInteger;

class BerInteger extends BerElement {
    long value;

    BerInteger() {
        typeTag = 2;
    }

    @Override
    public void encode(BerEncoder encoder) {
        BerEncoder content = new BerEncoder();
        content.write(BigInteger.valueOf(value).toByteArray());
        content.encapsulate(typeTag);
        encoder.write(content.toByteArray());
    }

    @Override
    protected int decodeLength(byte[] b, int offset) {
        // Starts at -1 when the first byte is negative so that the sign extends: ff decodes to -1,
        // and empty content decodes to 0.
        value = offset < contentEnd && b[offset] < 0 ? -1 : 0;
        for (int i = offset; i < contentEnd; i++) {
            value = (value << 8) | (b[i] & 0xFF);
        }
        return decodeEnd(b, contentEnd);
    }
}
