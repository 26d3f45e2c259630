/*
 * Thrown by encode when a value cannot be written, such as an object identifier with fewer than
 * two arcs.
 */
package DalneRo;

class EncodingException extends Exception {
    EncodingException(String message) {
        super(message);
    }
}
