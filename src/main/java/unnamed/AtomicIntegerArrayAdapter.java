/*
 * Converts between an AtomicIntegerArray and a JSON array of integers using Gson's streaming
 * reader and writer. Reading collects every element into a list first, because the array's length
 * is not known until endArray, and then copies the values into a new array of that size at the
 * same indexes. Writing emits the elements in index order, and a number that is not a valid int
 * surfaces as JsonSyntaxException.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicIntegerArray;

/**
 * Reads and writes an AtomicIntegerArray as a JSON array of numbers.
 */
public class AtomicIntegerArrayAdapter extends JsonTypeAdapter {
    @Override
    public final Object read(JsonReader reader) throws IOException {
        ArrayList arrayList = new ArrayList();
        reader.beginArray();
        while (reader.hasNext()) {
            try {
                arrayList.add(Integer.valueOf(reader.nextInt()));
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
        }
        reader.endArray();
        int length = arrayList.size();
        AtomicIntegerArray array = new AtomicIntegerArray(length);
        for (int i = 0; i < length; i++) {
            array.set(i, ((Integer)arrayList.get(i)));
        }
        return array;
    }

    @Override
    public final void write(JsonWriter writer, Object obj) throws IOException {
        AtomicIntegerArray array = (AtomicIntegerArray)obj;
        writer.beginArray();
        for (int i = 0, length = array.length(); i < length; i++) {
            writer.value(array.get(i));
        }
        writer.endArray();
    }
}
