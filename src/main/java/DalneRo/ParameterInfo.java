/*
 * Only a parameter name; the tests ask for output values by it.
 */
package DalneRo;

class ParameterInfo {
    private final String name;

    ParameterInfo(String name) {
        this.name = name;
    }

    String getName() {
        return name;
    }
}
