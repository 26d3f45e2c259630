/*
 * A named parameter with its java.sql.Types code and raw value, either bound into a tree or
 * inlined into SQL.
 */
package DalneRo;

class Parameter extends ParameterInfo {
    private final int type;
    private final Object value;

    Parameter(String name, int type, Object value) {
        super(name);
        this.type = type;
        this.value = value;
    }

    int getType() {
        return type;
    }

    Object getValue() {
        return value;
    }
}
