package DalneRo;

public class SysUtcDateTimeFunction extends SqlFunction {
    
    public SysUtcDateTimeFunction()
    {
        // 93 equals java.sql.Types.TIMESTAMP, matching the timestamp value evaluate returns.
        super("SYSUTCDATETIME", 93, 0, 0);
    }

    @Override
    public Object evaluate(EvaluationContext ctx, Object[] args) throws Exception
    {
        checkArguments(args);
        return SystemClock.utc().toTimestamp();
    }

}
