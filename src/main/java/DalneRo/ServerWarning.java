/*
 * A server error record with two extra warning fields.
 */
package DalneRo;

class ServerWarning extends ServerError {
    int warningType;
    int warningCode;
}
