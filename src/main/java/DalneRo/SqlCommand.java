/*
 * A command record whose get methods return the same components as the record accessors.
 */
package DalneRo;

/** A command: its SQL, its kind and its parsed statement, null when there is none. */
record SqlCommand(String sql, CommandKind kind, SqlNode statementTree) {
    String getSql() {
        return sql;
    }

    CommandKind getKind() {
        return kind;
    }

    SqlNode getStatementTree() {
        return statementTree;
    }
}
