/*
 * Items are joined by a comma and a space after the head; with no items only the head remains,
 * with no trailing space.
 */
package DalneRo;

import java.util.List;

/** Keywords as written, all on one line. */
class PlainFormatStyle implements SqlFormatStyle {
    @Override
    public String keyword(String word) {
        return word;
    }

    @Override
    public String layout(String head, List<String> items, FormatOptions options) {
        return items.isEmpty() ? head : head + " " + String.join(", ", items);
    }
}
