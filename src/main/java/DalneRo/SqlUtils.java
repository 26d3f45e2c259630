/*
 * Static helpers for SQL commands: render a command and its parameters as SQL text, read output
 * parameter values back from the statement tree, fetch the identity value, forward or raise server
 * messages by class, and fold JDBC type codes into a smaller set. Formatting takes its source in a
 * fixed order (bound statement tree, inlined SQL, generated exec statement, raw SQL) and prints it
 * with options that start from one shared compact set. The message helpers depend on errorMessage,
 * which yields text only for class 229.
 */
package DalneRo;

import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

/** 
 * Utility class for sql operation. 
 */
final class SqlUtils {
    /**
     * Shared by every call that keeps the default options; it is made compact once in the static
     * block, and the branches that need other settings work on copies, so this instance is not
     * changed afterwards.
     */
    private static FormatOptions compactOptions = FormatOptions.DEFAULTS.copy();

    static {
        compactOptions.setCompact(true);
    }

    static String formatValue(SqlCommand command, ParameterList params)
            throws Exception {
        // A null request selects the plain formatter in formatValueWith.
        return formatValueWith (command, params, null);
    }

    /**
     * Returns plain text early in two cases: command SQL with the parameters inlined, when there
     * is no statement tree and the command is not SP, and the raw SQL, when there are neither
     * parameters nor a tree; every other path prints a tree.
     */
    static String formatValueWith(SqlCommand command, ParameterList params, FormatRequest options)
            throws Exception {
        SqlNode formatTree;
        FormatOptions formatOptions = compactOptions;

        //
        // If we have parameters then either format using the statement tree
        // of the command with the parameter values bound into it, or build
        // our own tree for a stored procedure call. Without parameters the
        // statement tree or the plain SQL of the command is used.
        //
        if (params.size() > 0) {
            if (command.getStatementTree() != null) {
                //
                // bind the parameter values into the statement tree
                //
                String format = Settings.active.get(SettingKey.SourceDatetimeStringFormat);
                // Binding writes the values into the command's own tree, so it must come before
                // the tree is read on the next line; the same configured datetime format fills
                // both leading format slots.
                TreeBinder.bind(command, params, new DateTimeFormats(format, format, null, null));
                formatTree = command.getStatementTree();
            } else if (command.getKind() != CommandKind.SP) {
                //
                // not an SP so use the SQL from the command
                //
                return ParameterSupport.inline(command.getSql(), params);
            } else {
                //
                // Build an exec statement for the SP with every parameter
                // value assigned to its "@" variable.
                //
                AssignmentList bindings = new AssignmentList();
                for (Parameter param : params) {
                    // Adds the "@" prefix only when it is missing, so "id" and "@id" both become
                    // "@id".
                    String name = param.getName ().startsWith ("@") ? param.getName () : ("@" + param.getName ()); 
                    bindings.add (new VariableAssignment (name, new ValueExpression (new Value (param.getType(), param.getValue(), null))));
                }
                formatTree = new ExecStatement (new ProcedureName(command.getSql()), bindings, new PlainFormatStyle());
                // A fresh copy rather than compactOptions, because the value format set below
                // would otherwise leak into every later call.
                formatOptions = FormatOptions.DEFAULTS.copy();
                formatOptions.setCompact(true);
                formatOptions.setValueFormat("%s"); // prevent escapes and other modifications
            }
        } else {
            if (command.getStatementTree() != null) {
                formatTree = command.getStatementTree();
            } else {
                return command.getSql();
            }
        }

        //
        // depending on how we will use the output to present the SQL we 
        // need to use different formatter.
        SqlFormatStyle formatter = null;
        //
        // Without options, or with mode 1, the plain formatter is used.
        if ((options == null) || (options.mode == 1)) {
            formatter = new PlainFormatStyle();
        } else {
            // Pretty, indented, unwrapped output is applied to a copy of the options chosen above.
            if (FormatRequest.isDisplay(options)) {
                // Copying keeps the pretty, indented and unwrapped settings out of compactOptions
                // and out of the SP options built above; mode 1 never reaches here because it is
                // tested first.
                formatOptions = formatOptions.copy();
                formatOptions.setPretty(true);
                formatOptions.setIndented(true);
                formatOptions.setWrapLines(false);
                formatter = new DisplayFormatStyle();
            } else {
                formatter = new PlainFormatStyle();
            }
        }

        SqlPrinter printer = SqlPrinter.create(formatter);
        printer.setOptions(formatOptions);
        printer.setTree(formatTree);
        return printer.print();
    }

    /**
     * Returns one value per entry of outParams, in that order. The command must have a statement
     * tree, or getFields throws a NullPointerException. Values are bound only when params is
     * non-null and non-empty.
     */
    static Object[] getOutputParams(SqlCommand executedCommand, ParameterList params, ParameterInfo[] outParams)
            throws Exception {
        Object[] outVals = new Object[outParams.length];

        // Binding fills the statement tree that the loop below reads; without parameters the tree
        // is read as it stands.
        if ((null != params) && (params.size() > 0)) {
            String format = Settings.active.get (SettingKey.SourceDatetimeStringFormat);
            ParameterSupport.bind(executedCommand, params, new DateTimeFormats(format, format, null, null));
        }

        for (int i = 0; i < outParams.length; i++) {
            ParameterInfo param = outParams[i];
            // An output parameter with no matching field yields the object form of the empty
            // value.
            Value paramValue = Value.empty();

            //
            // If the name matches a field of the statement tree then take
            // its value.
            //
            for (FieldNode field : executedCommand.getStatementTree().getFields()) {
                // Names are compared through TextUtils.namesEqual, and the first matching field
                // wins because of the break.
                if (TextUtils.namesEqual(param.getName (), field.getName())) {
                    paramValue = field.getValueNode().getValue();
                    break;
                }
            }
            outVals[i] = paramValue.toObject();
        }
        return outVals;
    }
    

    static Object[] executeIdentity(DbConnection connection,ExecutionOptions options) throws Exception {
        QueryResult rs = new SqlQuery(connection, options, "select @@identity").executeQuery();
        Object [] result;
        try {
            rs.next();
            result = new Object[rs.getColumns().length];
        
            for (int i = 0; i < rs.getColumns().length; i++) {
                result[i] = rs.getObject(i);
            }
        } finally {
            rs.close();
        }
        
        return result;
        
    }
    
    /**
     * Forwards only messages whose class equals filterClass, passing each one's errorMessage text
     * with the connection id and tag; a null callback receives nothing, and classes other than 229
     * arrive as empty strings.
     */
    static void sendMessages (
            MessageHandler callback, 
            String dbgtag, 
            int filterClass, 
            List<ServerMessage> messages,
            int connectionId)
    {
        List<ServerMessage> filteredMessages = new ArrayList<ServerMessage>();

        filterByClass (filterClass, messages, filteredMessages);
        if (filteredMessages.size () > 0) {
            for (ServerMessage message : filteredMessages) {
                if (callback != null) {
                    callback.handle(
                            connectionId, dbgtag, SqlUtils.errorMessage(message));
                }
            }
        }
    }
    
    
    /**
     * Appends matches to the caller's list without clearing it, keeping the source order.
     */
    static void filterByClass (
            int classToFilterBy, 
            List<ServerMessage> sourceMessages, 
            List<ServerMessage> filteredMessages)
    {
        for (ServerMessage message : sourceMessages) {
            if (message.messageClass == classToFilterBy) {
                filteredMessages.add (message);
            }
        }
    }

    /**
     * Returns at once on an empty list. Warnings are examined whatever their class, other messages
     * only when their class equals classToThrow; the non-empty texts of the kept messages are
     * joined with newlines. Nothing is thrown unless some text was collected, so a flagged warning
     * with empty text raises nothing by itself. For example, two class 229 errors with
     * classToThrow 229 become two lines of one thrown message.
     */
    static void throwErrors (int classToThrow, List<ServerMessage> sourceMessages) 
            throws Exception
    {
        if (sourceMessages.size () <= 0) {
            return;
        }
        boolean throwErrors = false;
        StringBuilder errorMessages = new StringBuilder ();
        for (ServerMessage message : sourceMessages) { 
            if (message instanceof ServerWarning) {
                ServerWarning servWarning = (ServerWarning) message;
                if ((servWarning.warningType == 2)
                        || (servWarning.warningCode == 3)
                        || (servWarning.warningCode == 4))
                {
                    throwErrors = true;                            
                }
            } else if (message.messageClass != classToThrow) {
                continue;
            }
            
            String toAddToMessage = errorMessage(message);          
            if (toAddToMessage.length () > 0) {
                if (errorMessages.length () > 0) {
                    errorMessages.append ('\n');
                }
                errorMessages.append (toAddToMessage);
                throwErrors = true;
            }
        }
        if (errorMessages.length() > 0 && throwErrors)
        {
            throw Messages.error("throwToken", errorMessages.toString(), new Object[0]);
        }
    }   

    /**
     * Only class 229 is treated as ServerError and formatted with number, state, severity, text,
     * server name and line number; every other class gives an empty string, which callers use to
     * skip the message.
     */
    public static String errorMessage(ServerMessage msg) 
    {
        if (msg.messageClass == 229){
            ServerError detailedMsg = ((ServerError)msg);
            return Messages.format (
                    "The SQL Error Number is {0}, State is {1}, Severity is {2}, Error is '{3}', Server name is {4}, Line number is {5}.",
                    Long.valueOf(detailedMsg.number), 
                    Integer.valueOf(detailedMsg.state), 
                    Integer.valueOf(detailedMsg.severity), 
                    detailedMsg.text, 
                    detailedMsg.serverName, 
                    Integer.valueOf(detailedMsg.lineNumber));
        }
        else 
            return "";
    }
    

    /**
     * A non-null value becomes text through string concatenation, which calls toString; null is
     * returned as null, not as the string "null".
     */
    public static String toStringOrNull(Object obj)
    {
        if (obj == null)
        {
            return null;
        }
        return obj + "";
    }
    
    /**
     * Folds many JDBC codes onto fewer targets: character and CLOB types become VARCHAR, NUMERIC
     * and REAL become DECIMAL, BIT becomes BOOLEAN, and ROWID, NCLOB, SQLXML and similar types
     * become VARBINARY; for example, Types.NCHAR returns Types.VARCHAR. Any code not listed
     * returns -99.
     */
    public static int toJdbcType(int type) {
        switch (type) {
            case Types.NCHAR:
            case Types.NVARCHAR:
            case Types.LONGNVARCHAR:
            case Types.LONGVARCHAR:
            case Types.CHAR:
            case Types.VARCHAR:
            case Types.CLOB:
                return Types.VARCHAR;
            case Types.TIME:
                return Types.TIME;
            case 10: // ODBC time
            case 11: // ODBC timestamp
            case Types.TIMESTAMP:
                return Types.TIMESTAMP;
            case Types.ROWID:
                return Types.VARBINARY;
            case Types.BIT:
            case Types.BOOLEAN:
                return Types.BOOLEAN;
            case Types.TINYINT:
                return Types.TINYINT;
            case Types.SMALLINT:
                return Types.SMALLINT;
            case Types.BIGINT:
                return Types.BIGINT;
            case Types.INTEGER:
                return Types.INTEGER;
            case Types.LONGVARBINARY:
                return Types.LONGVARBINARY;
            case Types.VARBINARY:
            case Types.SQLXML:
            case Types.DATALINK:
            case Types.JAVA_OBJECT:
            case Types.REF:
            case Types.NCLOB:
                return Types.VARBINARY;
            case Types.BINARY:
                return Types.BINARY;
            case Types.DECIMAL:
            case Types.NUMERIC:
            case Types.REAL:
                return Types.DECIMAL;
            case Types.FLOAT:
                return Types.FLOAT;
            case Types.DOUBLE:
                return Types.DOUBLE;
            case Types.DATE:
                return Types.DATE;
            case Types.BLOB:
                return Types.BLOB;
            default: 
                return -99;   
        }
                
    }
}
