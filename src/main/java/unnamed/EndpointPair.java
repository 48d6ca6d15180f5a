/*
 * Mutable pair of two ConfigProvider references; both stay null until assigned.
 */
package unnamed;

public final class EndpointPair {

    public ConfigProvider first;

    public ConfigProvider second;

}
