/*
 * Builds message texts from {n} placeholders and wraps them in SQLExceptions whose SQL state is
 * the given token.
 */
package DalneRo;

import java.sql.SQLException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Messages {
    private static final Pattern ARGUMENT = Pattern.compile("\\{(\\d+)\\}");

    /** Replaces each {n} with the n-th argument; everything else, quotes included, stays. */
    static String format(String pattern, Object... args) {
        return ARGUMENT.matcher(pattern).replaceAll(match -> {
            int n = Integer.parseInt(match.group(1));
            // quoteReplacement keeps $ and backslashes in arguments literal. A missing argument
            // leaves its placeholder, so format("{0} {2}", "x") gives "x {2}".
            return Matcher.quoteReplacement(n < args.length ? String.valueOf(args[n]) : match.group());
        });
    }

    static SQLException error(String token, String pattern, Object... args) {
        return new SQLException(format(pattern, args), token);
    }
}
