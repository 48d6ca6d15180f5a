/*
 * Maps an Integer index to a field element of a KeybaseImpl: kind 0 returns the existing field at
 * that index, and any other kind inserts a new field there and returns it.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.xb.xsdschema.impl.KeybaseImpl;

public final class FieldFunction implements Function {

	public FieldFunction(KeybaseImpl ref, byte flag) {

		this.kind = flag;

		this.target = ref;
	}

	@Override
	public final Object apply(Object obj) {
		
		byte flag = kind;

		KeybaseImpl delegate = target;

		int index = ((Integer) obj).intValue();

		switch (flag) {

			case 0: {
				return delegate.getFieldArray(index);
			}

			default: {
				return delegate.insertNewField(index);
			}
		}
	}

	public final KeybaseImpl target;
	public final byte kind;
}
