/*
 * An ordered list of variable assignments, which ExecStatement returns as its bindable fields.
 */
package DalneRo;

import java.util.ArrayList;

class AssignmentList extends ArrayList<VariableAssignment> {
}
