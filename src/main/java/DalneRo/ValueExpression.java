/*
 * A mutable holder for a field's value; binding replaces it and printing reads it.
 */
package DalneRo;

class ValueExpression {
    private Value value;

    ValueExpression(Value value) {
        this.value = value;
    }

    Value getValue() {
        return value;
    }

    void setValue(Value value) {
        this.value = value;
    }
}
