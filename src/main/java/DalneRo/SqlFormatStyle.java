/*
 * Implemented by PlainFormatStyle and DisplayFormatStyle; SqlPrinter and ExecStatement call it.
 */
package DalneRo;

import java.util.List;

/** How a keyword is spelled, and how a head and its items are laid out. */
interface SqlFormatStyle {
    String keyword(String word);

    String layout(String head, List<String> items, FormatOptions options);
}
