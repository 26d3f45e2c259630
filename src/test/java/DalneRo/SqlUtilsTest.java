/*
 * Checks SqlUtils through its results: value formatting for tree, SQL and procedure commands,
 * display layout, output parameter lookup, and identity retrieval against a live database. It also
 * covers server message routing, error throwing, and type mapping.
 */
package DalneRo;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.*;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class SqlUtilsTest {
    static ParameterList params() {
        ParameterList params = new ParameterList();
        params.add(new Parameter("@id", Types.INTEGER, 42));
        params.add(new Parameter("name", Types.VARCHAR, "O'Brien"));
        params.add(new Parameter("since", Types.TIMESTAMP, "2026-12-15 10:30:00"));
        return params;
    }

    /**
     * Builds an exec get_order tree whose fields start as NULL values, to be filled by binding.
     */
    static SqlCommand tree(SqlFormatStyle style, String... names) throws Exception {
        AssignmentList fields = new AssignmentList();
        for (String name : names) {
            fields.add(new VariableAssignment(name, new ValueExpression(Value.empty())));
        }
        return new SqlCommand("", CommandKind.SQL, new ExecStatement(new ProcedureName("get_order"), fields, style));
    }

    static SqlCommand sp() {
        return new SqlCommand("get_order", CommandKind.SP, null);
    }

    @Test
    void formatValue() throws Exception {
        // Tree path: values are bound by name, and the timestamp string comes back as a quoted
        // Timestamp literal ending in .0.
        assertEquals("exec get_order @id=42, @name='O''Brien', @since='2026-12-15 10:30:00.0'",
                SqlUtils.formatValue(tree(new PlainFormatStyle(), "@id", "@name", "@since"), params()));
        SqlCommand sql = new SqlCommand("select * from t where id = ? and name = ? and s = '?'", CommandKind.SQL, null);
        // SQL path: each ? is replaced in order by a literal, while the quoted '?' stays.
        assertEquals("select * from t where id = 42 and name = 'O''Brien' and s = '?'", SqlUtils.formatValue(sql, params()));
        // Procedure path without a tree: exec, then each name with @ and its raw value unquoted.
        assertEquals("exec get_order @id=42, @name=O'Brien, @since=2026-12-15 10:30:00", SqlUtils.formatValue(sp(), params()));
        // With no parameters only the procedure name remains.
        assertEquals("get_order", SqlUtils.formatValue(sp(), new ParameterList()));
    }

    @Test
    void formatValueForDisplay() throws Exception {
        // Mode 2 gives the pretty, indented display layout.
        assertEquals("exec get_order\n    @id=42,\n    @name=O'Brien,\n    @since=2026-12-15 10:30:00",
                SqlUtils.formatValueWith(sp(), params(), new FormatRequest(2)));
        // The tree's display style upper-cases the keyword, yet formatValue still lays the
        // statement out on one line.
        assertEquals("EXEC get_order @id=42", SqlUtils.formatValue(tree(new DisplayFormatStyle(), "@id"), params()));
    }

    @Test
    void getOutputParams() throws Exception {
        ParameterList params = params();
        params.add(new Parameter("total", Types.INTEGER, 7));
        // Lookup ignores case and the @, so @SINCE finds since; a name with no match yields null.
        ParameterInfo[] infos = {new ParameterInfo("@SINCE"), new ParameterInfo("total"), new ParameterInfo("nope")};
        // since comes back parsed into a Timestamp, and total gets the parameter's 7 through the
        // @total field.
        assertArrayEquals(new Object[] {Timestamp.valueOf("2026-12-15 10:30:00"), 7, null},
                SqlUtils.getOutputParams(tree(new PlainFormatStyle(), "@total", "@since"), params, infos));
    }

    @Test
    void executeIdentity() throws Exception {
        // Needs a reachable database; the JDBC URL can be overridden with the dalnero.url system
        // property.
        String url = System.getProperty("dalnero.url", "jdbc:mariadb://localhost/dalnero?user=dalnero&password=dalnero");
        try (Connection connection = DriverManager.getConnection(url)) {
            connection.createStatement().execute("create temporary table item (id int auto_increment primary key, name text)");
            PreparedStatement insert = connection.prepareStatement("insert into item (name) values (?)");
            for (String name : new String[] {"a", "b"}) {
                insert.setString(1, name);
                insert.execute();
            }
            // After two inserts into a fresh auto-increment table, the first element of the
            // returned identity is 2.
            Object[] identity = SqlUtils.executeIdentity(new DbConnection(connection), new ExecutionOptions(5));
            assertEquals(2L, ((Number) identity[0]).longValue());
        }
    }

    static ServerError error(int messageClass, String text) {
        ServerError error = new ServerError();
        error.messageClass = messageClass;
        error.text = text;
        return error;
    }

    static String text(String error) {
        // The expected text for an error whose other fields keep their default values.
        return "The SQL Error Number is 0, State is 0, Severity is 0, Error is '" + error + "', Server name is null, Line number is 0.";
    }

    @Test
    void sendMessages() {
        List<String> got = new ArrayList<>();
        List<ServerMessage> messages = List.of(error(229, "boom"), error(10, "other"));
        // Only the class 229 message reaches the handler, with connection id 7 and the tag passed
        // through. A null handler is accepted without an exception.
        SqlUtils.sendMessages((id, tag, text) -> got.add(id + " " + tag + " " + text), "tag", 229, messages, 7);
        SqlUtils.sendMessages(null, "tag", 229, messages, 7);
        assertEquals(List.of("7 tag " + text("boom")), got);
    }

    @Test
    void throwErrors() throws Exception {
        SQLException thrown = assertThrows(SQLException.class,
                () -> SqlUtils.throwErrors(229, List.of(error(229, "a {0}"), error(10, "x"), error(229, "b"))));
        // Matching errors are joined with newlines into one exception, and {0} in a text stays as
        // written.
        assertEquals(text("a {0}") + "\n" + text("b"), thrown.getMessage());
        // Neither an empty list nor class 10 with a class 10 error throws.
        SqlUtils.throwErrors(229, List.of());
        SqlUtils.throwErrors(10, List.of(error(10, "x")));
    }

    @Test
    void toJdbcTypeAndToStringOrNull() {
        // The expected mappings are taken as given; ARRAY maps to -99.
        assertEquals(Types.VARCHAR, SqlUtils.toJdbcType(Types.CLOB));
        assertEquals(Types.VARBINARY, SqlUtils.toJdbcType(Types.NCLOB));
        assertEquals(Types.DECIMAL, SqlUtils.toJdbcType(Types.REAL));
        assertEquals(-99, SqlUtils.toJdbcType(Types.ARRAY));
        // null stays null, and any other value becomes text, so 5 gives "5".
        assertNull(SqlUtils.toStringOrNull(null));
        assertEquals("5", SqlUtils.toStringOrNull(5));
    }
}
