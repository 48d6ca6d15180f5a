/*
 * Holds one ProductsFragment reference, fixed at construction and possibly null.
 */
package unnamed;

public final class ProcessorHolder {
    public final ProductsFragment processor;

    public ProcessorHolder(ProductsFragment processor) {
        this.processor = processor;
    }
}
