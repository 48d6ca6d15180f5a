/*
 * Supplies one attribute of an Escher drawing property on demand: kind 0 gives its id, kind 1 its
 * name, kind 2 its property number, and any other kind its size.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.poi.ddf.EscherProperty;

public final class EscherPropertyGetter implements Supplier {
	public final byte kind; 
	public final EscherProperty property; 

	@Override
	public final Object get() {
		byte kind = this.kind;
		EscherProperty property = this.property;
		switch (kind) {
			case 0 : return property.getId();
			case 1 : return property.getName();
			case 2 : return property.getPropertyNumber();
		}
		return property.getPropertySize();
	}

	public EscherPropertyGetter(EscherProperty property, byte kind) {
		this.kind = kind; 
		this.property = property;
	}
}
