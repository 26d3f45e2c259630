/*
 * Defines SYSUTCDATETIME as a SQL function of TIMESTAMP type that checks its arguments, then
 * returns the current UTC clock time as a timestamp.
 */
package DalneRo;

import java.sql.Types;

public class SysUtcDateTimeFunction extends SqlFunction {
    
    public SysUtcDateTimeFunction()
    {
        super("SYSUTCDATETIME", Types.TIMESTAMP, 0, 0);
    }

    @Override
    public Object evaluate(EvaluationContext ctx, Object[] args) throws Exception
    {
        checkArguments(args);
        return SystemClock.utc().toTimestamp();
    }

}
