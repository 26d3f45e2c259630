/*
 * Server error details added to a message's class and text.
 */
package DalneRo;

class ServerError extends ServerMessage {
    long number;
    int state;
    int severity;
    String serverName;
    int lineNumber;
}
