/*
 * Copies parameter values into a statement tree by name.
 */
package DalneRo;

import java.text.ParseException;

final class TreeBinder {
    /** Puts each parameter's value into every field of the command's tree with the same name. */
    static void bind(SqlCommand command, ParameterList params, DateTimeFormats formats) throws ParseException {
        // Requires a non-null statement tree. A later parameter with a matching name overwrites an
        // earlier one, and unmatched fields keep their value.
        for (Parameter param : params) {
            for (FieldNode field : command.getStatementTree().getFields()) {
                if (TextUtils.namesEqual(param.getName(), field.getName())) {
                    field.getValueNode().setValue(new Value(param.getType(), param.getValue(), formats));
                }
            }
        }
    }
}
