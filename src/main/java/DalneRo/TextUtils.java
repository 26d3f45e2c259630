/*
 * Name comparison used for binding: @ID matches id, but @@a does not match a.
 */
package DalneRo;

final class TextUtils {
    /** Equal ignoring case and one leading "@". */
    static boolean namesEqual(String a, String b) {
        return a.replaceFirst("^@", "").equalsIgnoreCase(b.replaceFirst("^@", ""));
    }
}
