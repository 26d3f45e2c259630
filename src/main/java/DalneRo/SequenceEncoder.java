package DalneRo;

/**
 * Sequence of an integer field, an oid field and a tagged field.
 */

class SequenceEncoder extends BerElement
{

    BerInteger integerField = new BerInteger();
    BerObjectId oidField = new BerObjectId();
    BerTaggedValue taggedField;

    /**
     * 128 (0x80) and 160 (0xA0) are context-specific tag 0 in primitive and constructed form. The
     * other constructor uses the constructed form.
     */
    public SequenceEncoder() {
        // 48 (0x30) is the SEQUENCE tag
        typeTag     = 48;
        taggedField = new BerTaggedValue();
        taggedField.setTag(128);
    }


    /**
     * @param context the context for the tagged field
     */

    public SequenceEncoder(BerContext context)
    {
        typeTag = 48;
        taggedField = new BerTaggedValue(context);
        taggedField.setTag (160);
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
        BerEncoder content = new BerEncoder();

        integerField.encode(content);
        oidField.encode(content);
        taggedField.encode(content);
        content.encapsulate (typeTag);
        // Write sequence to specified encoder
        encoder.write(content.toByteArray());
    }

    /**
     * Decodes the three fields in order, stopping at the first one that
     * fails, and returns the offset reached.
     */
    @Override
    protected int decodeLength(byte[] b, int offset)
    {
        // Each decode returns the next offset. On failure that offset is returned and later fields
        // stay undecoded.
        int next = integerField.decode(b,offset);
        if (!integerField.decoded)
            return next;
        next = oidField.decode(b,next);
        if(!oidField.decoded)
            return next;
        next = taggedField.decode(b,next);
        if(!taggedField.decoded)
            return next;
        return decodeEnd(b,next);
    }

}
