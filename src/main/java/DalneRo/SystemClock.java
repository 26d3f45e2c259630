/*
 * The current UTC wall-clock time. The Timestamp carries the same field values, and
 * toLocalDateTime gives them back.
 */
package DalneRo;

import java.sql.Timestamp;
import java.time.LocalDateTime;
import java.time.ZoneOffset;

record SystemClock(LocalDateTime time) {
    static SystemClock utc() {
        return new SystemClock(LocalDateTime.now(ZoneOffset.UTC));
    }

    /** A timestamp with the UTC clock fields. */
    Timestamp toTimestamp() {
        return Timestamp.valueOf(time);
    }
}
