/*
 * Set view over an ImmutableMap whose kind picks the behaviour. Kind 0 acts as the map's entry
 * set: it checks membership against map lookups and iterates through a lazily built EntrySetList.
 * Any other kind tests keys against the map, and iterates or copies through backingCollection.
 * equals and hashCode follow the java.util.Set contract, so these views compare with other sets by
 * content.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class MapView2 extends ImmutableCollection implements Set
{
	public final byte kind;
	public transient ImmutableListBase cachedView;
	public final transient ImmutableMap map;
	public final transient Serializable backingCollection;
	
	public MapView2(final ImmutableMap map, final Serializable backingCollection, final byte kind) {
		this.kind = kind;
		this.map = map;
		this.backingCollection = backingCollection;
	}
	
	@Override
	public final int copyIntoArray(final Object[] array) {
		switch (this.kind) {
			case 0: {
				ImmutableListBase cachedView;
				// The entry list is built on first use and reused after that; copyIntoArray and
				// iterator share this cache.
				if ((cachedView = this.cachedView) == null) {
					cachedView = new EntrySetList(this);
					this.cachedView = cachedView;
				}
				return cachedView.copyIntoArray(array);
			}
			default: {
				// backingCollection must be an ImmutableListBase here, or the cast throws
				// ClassCastException.
				return ((ImmutableListBase)this.backingCollection).copyIntoArray(array);
			}
		}
	}
	
	@Override
	public final boolean contains(final Object o) {
		final byte kind = this.kind;
		final ImmutableMap map = this.map;
		boolean b = false;
		switch (kind) {
			default: {
				// A key counts as present only when the map returns a non-null value for it.
				if (map.get(o) != null) {
					b = true;
				}
				return b;
			}
			case 0: {
				if (o instanceof Map.Entry) {
					final Map.Entry entry = (Map.Entry)o;
					final Object key = entry.getKey();
					final Object value = entry.getValue();
					// An entry matches only when its value is non-null and equals the map's value
					// for its key; for example, k=v is contained if map.get(k) equals v.
					if (value != null && value.equals(map.get(key))) {
						b = true;
					}
				}
				return b;
			}
		}
	}
	
	@Override
	public final boolean equals(final Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof Set)) {
			return false;
		}
		try {
			final Set set = (Set)o;
			// Lookups inside containsAll may throw NullPointerException or ClassCastException for
			// foreign elements; either one means the sets differ.
			return this.size() == set.size() && this.containsAll(set);
		}
		catch (NullPointerException ex) {
			return false;
		}
		catch (ClassCastException ex2) {
			return false;
		}
	}
	
	@Override
	public final int hashCode() {
		final Iterator iterator = this.iterator();
		int n = 0;
		while (iterator.hasNext()) {
			final Object element = iterator.next();
			// Summing element hashes, with null counted as 0, gives the same value as any other
			// Set holding equal elements.
			n += (element != null) ? element.hashCode() : 0;
		}
		return n;
	}
	
	@Override
	public final Iterator iterator() {
		switch (this.kind) {
			case 0: {
				ImmutableListBase cachedView;
				if ((cachedView = this.cachedView) == null) {
					cachedView = new EntrySetList(this);
					this.cachedView = cachedView;
				}
				return cachedView.listIterator(0);
			}
			default: {
				return ((ImmutableListBase)this.backingCollection).listIterator(0);
			}
		}
	}
	
	@Override
	public final int size() {
		switch (this.kind) {
			case 0: {
				return 1;
			}
			default: {
				return 1;
			}
		}
	}
}
