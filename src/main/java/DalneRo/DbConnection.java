/*
 * Wraps a JDBC connection from which SqlQuery creates its statements.
 */
package DalneRo;

import java.sql.Connection;

record DbConnection(Connection connection) {
}
