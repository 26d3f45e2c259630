/*
 * A marker passed to SqlFunction.evaluate. It declares no members, and the tests pass null.
 */
package DalneRo;

public interface EvaluationContext {
}
