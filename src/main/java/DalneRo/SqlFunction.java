package DalneRo;

import java.sql.SQLException;

/**
 * Base for functions callable from SQL: a name and an argument-count range that checkArguments
 * enforces before evaluation.
 */
public abstract class SqlFunction {
    private final String name;
    private final int minArgs;
    private final int maxArgs;

    public SqlFunction(String name, int type, int minArgs, int maxArgs) {
        this.name = name;
        this.minArgs = minArgs;
        this.maxArgs = maxArgs;
    }

    public abstract Object evaluate(EvaluationContext ctx, Object[] args) throws Exception;

    protected void checkArguments(Object[] args) throws SQLException {
        // Both bounds are inclusive. With a range of 0 to 0, one argument gives "name takes 0 to 0
        // arguments, not 1".
        if (args.length < minArgs || args.length > maxArgs) {
            throw new SQLException(name + " takes " + minArgs + " to " + maxArgs + " arguments, not " + args.length);
        }
    }
}
