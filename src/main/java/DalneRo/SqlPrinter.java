/*
 * Turns a statement tree into text. Set the tree, and optionally the options, before print. print
 * hands the printer to the tree so that nodes can call layout and assignment.
 */
package DalneRo;

import java.util.List;

class SqlPrinter {
    private final SqlFormatStyle style;
    private FormatOptions options = FormatOptions.DEFAULTS;
    private SqlNode tree;

    private SqlPrinter(SqlFormatStyle style) {
        this.style = style;
    }

    static SqlPrinter create(SqlFormatStyle style) {
        return new SqlPrinter(style);
    }

    void setOptions(FormatOptions options) {
        this.options = options;
    }

    void setTree(SqlNode tree) {
        this.tree = tree;
    }

    String print() {
        return tree.toText(this);
    }

    String layout(String head, List<String> items) {
        return style.layout(head, items, options);
    }

    String assignment(String name, Value value) {
        // valueFormat is applied to the raw object, so with %s O'Brien stays unquoted, whereas the
        // literal is 'O''Brien'. compact drops the spaces around =.
        String text = options.valueFormat == null ? value.literal() : String.format(options.valueFormat, value.toObject());
        return name + (options.compact ? "=" : " = ") + text;
    }
}
