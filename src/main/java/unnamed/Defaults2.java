/*
 * Interface constant holding one shared DnsServiceRef, created when the interface initializes.
 */
package unnamed;

public interface Defaults2 {
    DnsServiceRef DEFAULT = new DnsServiceRef();
}
