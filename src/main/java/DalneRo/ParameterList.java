/*
 * Ordered parameters; inline uses them in order, one per placeholder.
 */
package DalneRo;

import java.util.ArrayList;

class ParameterList extends ArrayList<Parameter> {
}
