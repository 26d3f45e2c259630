/*
 * Runs one SQL query on a new statement with the given timeout; the statement stays open until
 * QueryResult.close.
 */
package DalneRo;

import java.sql.SQLException;
import java.sql.Statement;

record SqlQuery(DbConnection connection, ExecutionOptions options, String sql) {
    QueryResult executeQuery() throws SQLException {
        Statement statement = connection.connection().createStatement();
        statement.setQueryTimeout(options.queryTimeout());
        return new QueryResult(statement.executeQuery(sql));
    }
}
