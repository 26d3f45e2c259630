package DalneRo;

/**
 * Sequence of an integer field, an oid field and a tagged field.
 */

class SequenceEncoder extends BerElement
{

    BerInteger integerField = new BerInteger();
    BerObjectId oidField = new BerObjectId();
    BerTaggedValue sequenceField;

    /**
     * 128 (0x80) and 160 (0xA0) are context-specific tag 0 in primitive and constructed form. The
     * other constructor uses the constructed form.
     */
    public SequenceEncoder() {
        // 48 (0x30) is the SEQUENCE tag
        typeTag     = (byte)48;
        sequenceField = new BerTaggedValue();
        sequenceField.setTag(128);
    }


    /**
     * @param context the context for the tagged field
     */

    public SequenceEncoder(BerContext context)
    {
        typeTag = (byte) 48;
        sequenceField = new BerTaggedValue(context);
        sequenceField.setTag (160);
    }

    /**
     * Encodes the three fields, wraps them with the sequence tag and
     * writes the result to the given encoder.
     */
    @Override
    public void  encode(BerEncoder encoder)
        throws EncodingException
    {
        // Fields are encoded into a scratch encoder first, so the sequence length is known before
        // the tag wraps them.
        BerEncoder cv = new BerEncoder();

        integerField.encode(cv);
        oidField.encode(cv);
        sequenceField.encode(cv);
        cv.encapsulate (typeTag);
        // Write sequence to specified encoder
        encoder.write(cv.toByteArray());
    }

    /**
     * Decodes the three fields in order, stopping at the first one that
     * fails, and returns the offset reached.
     */
    @Override
    protected int decodeLength(byte[] bT, int offset)
    {
        // Each decode returns the next offset. On failure that offset is returned and later fields
        // stay undecoded.
        int tag = integerField.decode(bT,offset);
        if (!integerField.decoded)
            return tag;
        tag = oidField.decode(bT,tag);
        if(!oidField.decoded)
            return tag;
        tag = sequenceField.decode(bT,tag);
        if(!sequenceField.decoded)
            return tag;
        return decodeEnd(bT,tag);
    }

}
