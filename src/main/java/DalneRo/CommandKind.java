/*
 * Kinds of command; in the tests, an SP command's sql is a procedure name.
 */
package DalneRo;

enum CommandKind {
    SQL, SP
}
