/*
 * A context-tagged element whose tag comes from setTag. Without an element it carries raw content
 * bytes. With an element from a BerContext, its content is exactly that element's encoding, both
 * when encoding and when decoding.
 */
package DalneRo;

import java.util.Arrays;

/** A tagged field: primitive with its own bytes, or constructed around a context's element. */
class BerTaggedValue extends BerElement {
    byte[] value = {};
    private BerElement element;

    BerTaggedValue() {
    }

    BerTaggedValue(BerContext context) {
        element = context.element();
    }

    void setTag(int tag) {
        // Only the low eight bits are kept, so 128 becomes tag 0x80.
        typeTag = (byte) tag;
    }

    @Override
    public void encode(BerEncoder encoder) throws EncodingException {
        BerEncoder content = new BerEncoder();
        if (element == null) {
            content.write(value);
        } else {
            element.encode(content);
        }
        content.encapsulate(typeTag);
        encoder.write(content.toByteArray());
    }

    @Override
    protected int decodeLength(byte[] b, int offset) {
        if (element == null) {
            value = Arrays.copyOfRange(b, offset, contentEnd);
            return decodeEnd(b, contentEnd);
        }
        int next = element.decode(b, offset);
        // Decoded only when the inner element decoded and ended at this element's content end.
        // Otherwise the inner element's result is returned unchanged and decoded stays false.
        return element.decoded ? decodeEnd(b, next) : next;
    }
}
