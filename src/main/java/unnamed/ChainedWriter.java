/*
 * Declares a fluent writer: each of the four write methods returns a ChainedWriter so calls can be
 * chained, and each may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface ChainedWriter {
   ChainedWriter writeLong(EventField field, long value) throws IOException;

   ChainedWriter writeNamed(Object value, String name) throws IOException;

   ChainedWriter writeInt(int value, String name) throws IOException;

   ChainedWriter writeObject(EventField field, Object value) throws IOException;
}
