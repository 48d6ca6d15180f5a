/*
 * Adapts a CTMapInfoImpl to a Function taking an Integer index, with kind choosing the call: 0
 * reads a schema, 1 inserts a new schema, 2 reads a map, and any other value inserts a new map at
 * that index.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTMapInfoImpl;

public final class MapInfoFunction implements Function {
	public final byte kind;
	public final CTMapInfoImpl mapInfo;

	public MapInfoFunction(CTMapInfoImpl mapInfo, byte kind) {
		this.kind = kind;
		this.mapInfo = mapInfo;
	}

	@Override
	public final Object apply(Object o) {
		byte kind = this.kind;
		CTMapInfoImpl impl = this.mapInfo;
		int index = (Integer) o;
		switch (kind) {
			case 0:
				return impl.getSchemaArray(index);
			case 1:
				return impl.insertNewSchema(index);
			case 2:
				return impl.getMapArray(index);
			default:
				return impl.insertNewMap(index);
		}
	}
}
