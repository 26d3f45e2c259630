/*
 * Applies parameters in two ways: bind writes them into a statement tree by name, and inline
 * substitutes them into raw SQL by position.
 */
package DalneRo;

import java.text.ParseException;

final class ParameterSupport {
    static void bind(SqlCommand command, ParameterList params, DateTimeFormats formats) throws ParseException {
        TreeBinder.bind(command, params, formats);
    }

    /** Replaces each ? outside quotes, in order, with the next parameter's literal. */
    static String inline(String sql, ParameterList params) throws ParseException {
        StringBuilder text = new StringBuilder();
        char quote = 0;
        int next = 0;
        for (char c : sql.toCharArray()) {
            // A single or double quote opens a quoted run that only the same character closes.
            // Question marks inside it stay, so s = '?' is kept.
            if (quote == 0 && (c == '\'' || c == '"')) {
                quote = c;
            } else if (c == quote) {
                quote = 0;
            }
            // Extra placeholders stay as ? and extra parameters go unused. Passing null formats
            // means strings are quoted, not parsed.
            if (c == '?' && quote == 0 && next < params.size()) {
                Parameter param = params.get(next++);
                text.append(new Value(param.getType(), param.getValue(), null).literal());
            } else {
                text.append(c);
            }
        }
        return text.toString();
    }
}
