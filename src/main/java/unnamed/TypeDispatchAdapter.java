/*
 * Converts values to and from JSON with a Gson JsonReader and JsonWriter, and both read and write
 * pick their behavior from kind. The target and adapter fields hold different types for each kind:
 * an element adapter holder and a collection supplier, a date-time adapter and an offset adapter,
 * or a base class and a factory whose adapter does the work. The casts in each branch only match
 * when a constructor paired the fields and the kind correctly.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.Collection;
import java.util.Iterator;

public final class TypeDispatchAdapter extends JsonTypeAdapter {
    // 0: collection of elements, 1: OffsetDateTime as dateTime/offset object, 2: type-checked delegate
    public final byte kind;
    public final Object target;
    public final Object adapter;

    public TypeDispatchAdapter(JsonTypeAdapter target, Object adapter, byte kind) {
        this.kind = kind;
        this.target = target;
        this.adapter = adapter;
    }

    /**
     * This constructor stores the fields crosswise: the factory goes into adapter and the base
     * class into target, matching the casts in the default branches.
     */
    public TypeDispatchAdapter(SimpleTypeAdapterFactory factory, Class baseClass) {
        this.kind = 2;
        this.adapter = factory;
        this.target = baseClass;
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        switch (this.kind) {
            case 0:
                Collection collection = null;
                // A JSON null is consumed and read back as null, and no collection is created.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                } else {
                    // A new collection comes from the holder on each read, and every array element
                    // is added to it in order.
                    collection = (Collection)((ValueHolder)this.adapter).getValue();
                    reader.beginArray();

                    while (reader.hasNext()) {
                        Object element = ((ElementAdapterHolder)this.target).delegate.read(reader);
                        collection.add(element);
                    }

                    reader.endArray();
                }

                return collection;
            case 1:
                reader.beginObject();
                LocalDateTime dateTime = null;

                ZoneOffset offset;
                // Fields can appear in any order and unknown names are skipped. If a key repeats,
                // the last value wins.
                for (offset = null; reader.peek() != JsonToken.END_OBJECT; ) {
                    String name = reader.nextName();
                    if (name.equals("offset")) {
                        offset = (ZoneOffset) ((JsonTypeAdapter)this.adapter).read(reader);
                    } else if (name.equals("dateTime")) {
                        dateTime = (LocalDateTime) ((LocalDateTimeAdapter)this.target).read(reader);
                    } else {
                        reader.skipValue();
                    }
                }

                reader.endObject();
                // Both fields are checked only after the object is closed, once all names have
                // been read.
                NullChecks.requireField(dateTime, "dateTime", reader);
                NullChecks.requireField(offset, "offset", reader);
                return OffsetDateTime.of(dateTime, offset);
            default:
                Class<?> baseType = (Class<?>) this.target;
                SimpleTypeAdapterFactory tasf = (SimpleTypeAdapterFactory) this.adapter;
                Object other = tasf.adapter.read(reader);
                // Null passes through unchecked. A non-null value that is not an instance of the
                // base class throws, naming both types and the previous path.
                if (other != null && !baseType.isInstance(other)) {
                    throw new JsonSyntaxException(
                            "Expected a " + baseType.getName() + " but was " + other.getClass().getName() +
                                    "; at path " + reader.getPreviousPath()
                    );
                }
                return other;
        }
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        switch (this.kind) {
            case 0:
                Collection collection = (Collection)value;
                // A null collection is written as JSON null, which is the form the read branch
                // turns back into null.
                if (collection == null) {
                    writer.nullValue();
                } else {
                    writer.beginArray();
                    Iterator iterator = collection.iterator();

                    while(iterator.hasNext()) {
                        Object item = iterator.next();
                        ((ElementAdapterHolder)this.target).write(writer, item);
                    }

                    writer.endArray();
                }

                return;
            case 1:
                OffsetDateTime odt = (OffsetDateTime)value;
                // The value is written as {"dateTime": ..., "offset": ...}, which the read branch
                // accepts in either field order.
                writer.beginObject();
                writer.name("dateTime");
                ((LocalDateTimeAdapter)this.target).write(writer, odt.toLocalDateTime());
                writer.name("offset");
                ((JsonTypeAdapter)this.adapter).write(writer, odt.getOffset());
                writer.endObject();
                return;
            default:
                // Writing delegates straight to the factory's adapter, with no type check on the
                // value.
                SimpleTypeAdapterFactory adapterFactory = (SimpleTypeAdapterFactory) this.adapter;
                SimpleTypeAdapterFactory tasf = adapterFactory;
                tasf.adapter.write(writer, value);
        }
    }
}
