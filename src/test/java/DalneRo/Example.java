/*
 * A demonstration run. It prints a procedure call formatted plainly and for display, the BER hex
 * of a sample sequence, and the current UTC time from the function.
 */
package DalneRo;

import java.sql.Types;
import java.util.HexFormat;

public class Example {
    public static void main(String[] args) throws Exception {
        ParameterList params = new ParameterList();
        params.add(new Parameter("id", Types.INTEGER, 42));
        params.add(new Parameter("@name", Types.VARCHAR, "O'Brien"));
        SqlCommand call = new SqlCommand("get_order", CommandKind.SP, null);
        System.out.println(SqlUtils.formatValue(call, params));
        System.out.println(SqlUtils.formatValueWith(call, params, new FormatRequest(2)));

        SequenceEncoder sequence = new SequenceEncoder();
        sequence.integerField.value = 300;
        sequence.oidField.value = new int[] {1, 2, 840, 113549};
        sequence.taggedField.value = new byte[] {1, 2, 3};
        BerEncoder encoder = new BerEncoder();
        sequence.encode(encoder);
        // Prints 30110202012c06062a864886f70d8003010203, the same bytes the encoder test expects.
        System.out.println(HexFormat.of().formatHex(encoder.toByteArray()));

        System.out.println(new SysUtcDateTimeFunction().evaluate(null, new Object[0]));
    }
}
