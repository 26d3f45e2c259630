/*
 * One name and value field. Its value node is shared, so binding changes what the statement
 * prints.
 */
package DalneRo;

record VariableAssignment(String name, ValueExpression valueNode) implements FieldNode {
    @Override
    public String getName() {
        return name;
    }

    @Override
    public ValueExpression getValueNode() {
        return valueNode;
    }
}
