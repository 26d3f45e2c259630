/*
 * Upper-cases keywords. When pretty, it puts each item on its own line, indents by four spaces
 * when indented, and ends every line but the last with a comma.
 */
package DalneRo;

import java.util.List;

/** Keywords in upper case; when pretty, each item on a line of its own. */
class DisplayFormatStyle extends PlainFormatStyle {
    @Override
    public String keyword(String word) {
        return word.toUpperCase();
    }

    @Override
    public String layout(String head, List<String> items, FormatOptions options) {
        // When not pretty, it falls back to the single-line layout, but keywords are still upper
        // case.
        if (!options.pretty) {
            return super.layout(head, items, options);
        }
        String indent = "\n" + (options.indented ? "    " : "");
        return items.isEmpty() ? head : head + indent + String.join("," + indent, items);
    }
}
