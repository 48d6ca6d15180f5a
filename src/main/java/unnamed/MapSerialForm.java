/*
 * Serializes a built map through Externalizable in this order: a flag byte of 0, an int entry
 * count, then each key followed by its value. readExternal checks the flag and the count, refills
 * a MapBuilder and keeps the built map. readResolve then returns that map, so deserialization
 * yields the map instead of this wrapper.
 */
package unnamed;

import java.io.Externalizable;
import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Iterator;
import java.util.Map;

public final class MapSerialForm
  implements Externalizable
{
  private static final long      serialVersionUID = 0;
  public MapBuilder map;
  
  private final Object readResolve()
  {
    return map;
  }
  
  @Override
  public final void readExternal(ObjectInput in)
    throws IOException, ClassNotFoundException
  {
    in.getClass();
    int i = in.readByte();
    // Any flag other than 0 is rejected, so a stream written with other flags fails instead of
    // being misread.
    if (i != 0) {
      throw new InvalidObjectException(FipsMode.joinLabel(i, "Unsupported flags value: "));
    }
    i = in.readInt();
    if (i >= 0)
    {
      MapBuilder localMapBuilder = new MapBuilder(i);
      for (int j = 0; j < i; j++) {
        localMapBuilder.put(in.readObject(), in.readObject());
      }
      map = localMapBuilder.build();
    }
    else
    {
      ExceptionThrower4.$throwInvalidObjectException(i, "Illegal size value: ");
    }
  }
  
  @Override
  public final void writeExternal(ObjectOutput out)
    throws IOException
  {
    out.getClass();
    out.writeByte(0);
    out.writeInt(map.size);
    Iterator localIterator = map.entrySet().iterator();
    while (localIterator.hasNext())
    {
      Map.Entry localEntry = (Map.Entry) localIterator.next();
      out.writeObject(localEntry.getKey());
      out.writeObject(localEntry.getValue());
    }
  }
}
