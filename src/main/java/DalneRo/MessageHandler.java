/*
 * Callback that receives a connection id, a tag and a message text.
 */
package DalneRo;

interface MessageHandler {
    void handle(int connectionId, String tag, String message);
}
