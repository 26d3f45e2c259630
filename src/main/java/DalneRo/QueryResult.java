/*
 * Wraps a JDBC ResultSet and shifts 0-based column indexes to JDBC's 1-based ones.
 */
package DalneRo;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

/** The rows of a query; columns are counted from 0. */
record QueryResult(ResultSet rows) {
    boolean next() throws SQLException {
        return rows.next();
    }

    String[] getColumns() throws SQLException {
        // Uses column labels, so aliases appear instead of the underlying column names.
        ResultSetMetaData meta = rows.getMetaData();
        String[] labels = new String[meta.getColumnCount()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = meta.getColumnLabel(i + 1);
        }
        return labels;
    }

    Object getObject(int column) throws SQLException {
        return rows.getObject(column + 1);
    }

    void close() throws SQLException {
        // Closes the statement that produced the rows; under JDBC this also closes the result set.
        rows.getStatement().close();
    }
}
