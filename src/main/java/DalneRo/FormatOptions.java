/*
 * Holds the switches that SqlPrinter and the styles read: compact assignments, pretty and indented
 * layout, and an optional value format.
 */
package DalneRo;

class FormatOptions implements Cloneable {
    /**
     * Every SqlPrinter starts with this shared instance, so changing its fields changes every
     * printer that has not been given other options.
     */
    static final FormatOptions DEFAULTS = new FormatOptions();

    /** {@code @a=1} instead of {@code @a = 1}. */
    boolean compact;
    boolean pretty;
    boolean indented;
    /** Kept, but nothing wraps lines. */
    boolean wrapLines;
    /** A String.format pattern that values are written with instead of literals. */
    String valueFormat;

    FormatOptions copy() {
        try {
            // Cloneable is implemented, so clone does not throw here. All fields are primitives or
            // Strings, so the shallow copy can be changed without touching the original.
            return (FormatOptions) clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    void setCompact(boolean compact) {
        this.compact = compact;
    }

    void setPretty(boolean pretty) {
        this.pretty = pretty;
    }

    void setIndented(boolean indented) {
        this.indented = indented;
    }

    void setWrapLines(boolean wrapLines) {
        this.wrapLines = wrapLines;
    }

    void setValueFormat(String valueFormat) {
        this.valueFormat = valueFormat;
    }
}
