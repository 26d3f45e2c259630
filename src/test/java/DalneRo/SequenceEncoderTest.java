/*
 * Checks SequenceEncoder: exact hex encodings, rejected object identifiers, decoding back into
 * fields, long-form lengths, and refusal of a wrong tag or cut input.
 */
package DalneRo;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.HexFormat;
import org.junit.jupiter.api.Test;

class SequenceEncoderTest {
    /**
     * 30 11 is the sequence with 17 content bytes: 02 02 01 2c for 300, 06 06 2a 86 48 86 f7 0d
     * for the identifier, and 80 03 01 02 03 for the tagged bytes.
     */
    static final String SAMPLE = "30110202012c06062a864886f70d8003010203";

    static String hex(BerElement element) throws EncodingException {
        BerEncoder encoder = new BerEncoder();
        element.encode(encoder);
        return HexFormat.of().formatHex(encoder.toByteArray());
    }

    @Test
    void encode() throws Exception {
        SequenceEncoder sequence = new SequenceEncoder();
        sequence.integerField.value = 300;
        sequence.oidField.value = new int[] {1, 2, 840, 113549};
        sequence.taggedField.value = new byte[] {1, 2, 3};
        assertEquals(SAMPLE, hex(sequence));

        BerInteger inner = new BerInteger();
        inner.value = -1;
        SequenceEncoder constructed = new SequenceEncoder(new BerContext(inner));
        constructed.integerField.value = 1;
        constructed.oidField.value = new int[] {2, 999};
        // With a context, the tagged field becomes a0 around 02 01 ff, the inner -1. {2, 999}
        // packs to 1079, written as 88 37.
        assertEquals("300c02010106028837a0030201ff", hex(constructed));
    }

    @Test
    void invalidObjectIdThrows() {
        // {1} has too few arcs, and {3, 1} has a first arc above 2.
        for (int[] oid : new int[][] {{1}, {3, 1}}) {
            SequenceEncoder sequence = new SequenceEncoder();
            sequence.oidField.value = oid;
            assertThrows(EncodingException.class, () -> hex(sequence));
        }
    }

    @Test
    void decode() {
        byte[] bytes = HexFormat.of().parseHex(SAMPLE);
        SequenceEncoder sequence = new SequenceEncoder();
        // A full decode returns the offset just past the input, which is 19 here.
        assertEquals(bytes.length, sequence.decode(bytes, 0));
        assertTrue(sequence.decoded);
        assertEquals(300, sequence.integerField.value);
        assertArrayEquals(new int[] {1, 2, 840, 113549}, sequence.oidField.value);
        assertArrayEquals(new byte[] {1, 2, 3}, sequence.taggedField.value);

        BerInteger inner = new BerInteger();
        new SequenceEncoder(new BerContext(inner)).decode(HexFormat.of().parseHex("300c02010106028837a0030201ff"), 0);
        assertEquals(-1, inner.value);
    }

    @Test
    void longLength() throws Exception {
        BerTaggedValue tagged = new BerTaggedValue();
        tagged.setTag(128);
        tagged.value = new byte[200];
        String hex = hex(tagged);
        // 80 is the tag, and 81 is the long form with one length byte, c8 = 200. Three header
        // bytes plus 200 content bytes give 203.
        assertTrue(hex.startsWith("8081c8"));
        assertEquals(203, tagged.decode(HexFormat.of().parseHex(hex), 0));
        assertTrue(tagged.decoded);
    }

    @Test
    void wrongTagOrCutInputIsNotDecoded() {
        byte[] bytes = HexFormat.of().parseHex(SAMPLE);
        byte[] wrongTag = bytes.clone();
        wrongTag[0] = 0x31;
        byte[] wrongInnerTag = bytes.clone();
        // Byte 14 is the tagged field's 80 tag; putting a0 there makes it no longer match.
        wrongInnerTag[14] = (byte) 0xa0;
        // Cutting one byte makes the declared 17 content bytes run past the 18-byte input.
        for (byte[] input : new byte[][] {wrongTag, wrongInnerTag, Arrays.copyOf(bytes, bytes.length - 1)}) {
            SequenceEncoder sequence = new SequenceEncoder();
            sequence.decode(input, 0);
            assertFalse(sequence.decoded);
        }
    }
}
