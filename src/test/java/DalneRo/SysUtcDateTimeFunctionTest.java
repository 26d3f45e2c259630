/*
 * Checks that the function returns a Timestamp within five seconds of the current UTC clock,
 * compared through toLocalDateTime, and that it rejects an argument with SQLException.
 */
package DalneRo;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import org.junit.jupiter.api.Test;

class SysUtcDateTimeFunctionTest {
    @Test
    void evaluate() throws Exception {
        SysUtcDateTimeFunction function = new SysUtcDateTimeFunction();
        Timestamp now = (Timestamp) function.evaluate(null, new Object[0]);
        // abs makes the check hold whichever of the two times is later.
        assertTrue(Duration.between(now.toLocalDateTime(), LocalDateTime.now(ZoneOffset.UTC)).abs().getSeconds() < 5);
        assertThrows(SQLException.class, () -> function.evaluate(null, new Object[] {1}));
    }
}
