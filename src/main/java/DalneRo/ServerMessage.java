/*
 * A server message: its class, which the tests filter on, and its text.
 */
package DalneRo;

class ServerMessage {
    int messageClass;
    String text;
}
