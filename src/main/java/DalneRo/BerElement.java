/*
 * Base of the BER elements. decode checks the tag and reads a short or long form length. It then
 * records where the content ends in contentEnd and passes the content start to the subclass's
 * decodeLength, which must finish through decodeEnd. decoded becomes true only when the subclass
 * stops exactly at contentEnd, and it is reset at every call so a failed decode leaves it false.
 */
package DalneRo;

abstract class BerElement {
    byte typeTag;
    boolean decoded;
    /** Where the content of the last decoded element ends. */
    int contentEnd;

    public abstract void encode(BerEncoder encoder) throws EncodingException;

    /** Decodes the element at offset; returns offset when its tag or length does not fit. */
    int decode(byte[] b, int offset) {
        decoded = false;
        // offset + 1 must lie inside the array so that both the tag byte and the first length byte
        // can be read.
        if (offset + 1 >= b.length || b[offset] != typeTag) {
            return offset;
        }
        int start = offset + 2;
        long length = b[offset + 1] & 0xFF;
        // In the long form the low seven bits give the count of length bytes: 81 c8 means one
        // length byte, so the length is 200 and the content starts at offset + 3.
        if (length > 127) {
            start += (int) length & 0x7F;
            length = 0;
            for (int i = offset + 2; i < start && i < b.length; i++) {
                length = (length << 8) | (b[i] & 0xFF);
            }
        }
        if (length < 0 || start + length > b.length) {
            return offset;
        }
        contentEnd = start + (int) length;
        return decodeLength(b, start);
    }

    protected abstract int decodeLength(byte[] b, int offset);

    protected int decodeEnd(byte[] b, int offset) {
        decoded = offset == contentEnd;
        return offset;
    }
}
