/*
 * Holds the element that a constructed BerTaggedValue encodes and decodes inside itself.
 */
package DalneRo;

record BerContext(BerElement element) {
}
