/*
 * The procedure name printed after the exec keyword.
 */
package DalneRo;

record ProcedureName(String name) {
}
