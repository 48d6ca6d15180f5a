/*
 * Holds one service, data and scope component together, as built by MultiModeDispatcher's mode 21
 * factory.
 */
package unnamed;

public final class DependencyTriple {
	public final ServiceComponent first;
	public final DataComponent second;
	public final ScopeComponent third;

	public DependencyTriple(ServiceComponent first, DataComponent second, ScopeComponent third) {
		this.first = first;
		this.second = second;
		this.third = third;
	}
}
