/*
 * An immutable pair of a Gson ConstructorConstructor and a MapTypeAdapterFactory. The constructor
 * stores both without checks, so either can be null.
 */
package unnamed;

import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.bind.MapTypeAdapterFactory;

public final class TypePair {
	public final ConstructorConstructor first;
	public final MapTypeAdapterFactory second;

	public TypePair(ConstructorConstructor adapterConstructor, MapTypeAdapterFactory mapAdapter) {
		this.second = mapAdapter;
		this.first = adapterConstructor;
	}
}
