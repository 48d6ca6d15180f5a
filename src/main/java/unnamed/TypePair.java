package unnamed;

public final class TypePair {
	public final AdapterConstructor first;
	public final MapAdapter second;

	public TypePair(AdapterConstructor adapterConstructor, MapAdapter mapAdapter) {
		this.second = mapAdapter;
		this.first = adapterConstructor;
	}
}
