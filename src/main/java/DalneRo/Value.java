/*
 * Holds one value for binding or printing. The public constructor turns date and time strings into
 * java.sql types when formats are given, and literal renders the value as SQL text.
 */
package DalneRo;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

/** A parameter value; with formats, a date or time string is parsed into its java.sql type. */
class Value {
    private final Object value;

    private Value(Object value) {
        this.value = value;
    }

    Value(int type, Object value, DateTimeFormats formats) throws ParseException {
        // Only String values are parsed, and only when formats is non-null; every other value is
        // kept as it is.
        this(value instanceof String && formats != null ? parse(type, (String) value, formats) : value);
    }

    private static Object parse(int type, String text, DateTimeFormats formats) throws ParseException {
        // Chooses the pattern by JDBC type. Other types, or a null pattern for the type, keep the
        // text unchanged.
        String pattern = type == Types.TIMESTAMP ? formats.timestamp()
                : type == Types.DATE ? formats.date() : type == Types.TIME ? formats.time() : null;
        if (pattern == null) {
            return text;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        // Without a zone, parsing uses the JVM default time zone.
        if (formats.timeZone() != null) {
            format.setTimeZone(TimeZone.getTimeZone(formats.timeZone()));
        }
        // Text that does not match the pattern throws ParseException to the caller.
        long millis = format.parse(text).getTime();
        return type == Types.TIMESTAMP ? new Timestamp(millis)
                : type == Types.DATE ? new Date(millis) : new Time(millis);
    }

    static Value empty() {
        return new Value(null);
    }

    Object toObject() {
        return value;
    }

    /** The SQL literal: NULL, a number as it is, anything else quoted. */
    String literal() {
        if (value == null) {
            return "NULL";
        }
        // Quotes are doubled inside strings, so O'Brien becomes 'O''Brien'. A Timestamp is quoted
        // through its toString, which ends in .0.
        return value instanceof Number ? value.toString() : "'" + value.toString().replace("'", "''") + "'";
    }
}
