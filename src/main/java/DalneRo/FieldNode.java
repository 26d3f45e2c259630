/*
 * A named field whose value node TreeBinder replaces when a parameter name matches it.
 */
package DalneRo;

interface FieldNode {
    String getName();

    ValueExpression getValueNode();
}
