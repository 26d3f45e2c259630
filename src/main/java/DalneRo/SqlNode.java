/*
 * Base for nodes that list their fields and render text through a printer.
 */
package DalneRo;

abstract class SqlNode {
    abstract Iterable<? extends FieldNode> getFields();

    abstract String toText(SqlPrinter printer);
}
