/*
 * A parsed exec statement whose assignments are the fields that TreeBinder fills. toText reads
 * each assignment's current value at print time, so binding must happen before printing. The
 * keyword comes from the statement's own style, while the printer supplies the layout and value
 * formatting; a display-style tree printed with a plain layout gives EXEC get_order @id=42 on one
 * line.
 */
package DalneRo;

import java.util.ArrayList;
import java.util.List;

/** {@code exec name @a=1, @b=2}: the keyword is spelled in the style the statement was made with. */
class ExecStatement extends SqlNode {
    private final ProcedureName name;
    private final AssignmentList assignments;
    private final SqlFormatStyle style;

    ExecStatement(ProcedureName name, AssignmentList assignments, SqlFormatStyle style) {
        this.name = name;
        this.assignments = assignments;
        this.style = style;
    }

    @Override
    Iterable<? extends FieldNode> getFields() {
        return assignments;
    }

    @Override
    String toText(SqlPrinter printer) {
        List<String> items = new ArrayList<>();
        for (VariableAssignment assignment : assignments) {
            items.add(printer.assignment(assignment.getName(), assignment.getValueNode().getValue()));
        }
        return printer.layout(style.keyword("exec") + " " + name.name(), items);
    }
}
