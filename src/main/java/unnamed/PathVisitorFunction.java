/*
 * Adapts a SimplePathVisitor to an IOBiFunction that takes a path and an IOException: apply
 * requires a non-null path and then throws the given exception, so it never returns a value.
 */
package unnamed;

import java.io.IOException;
import java.nio.file.Path;

import java.util.Objects;
import org.apache.commons.io.file.SimplePathVisitor;
import org.apache.commons.io.function.IOBiFunction;

public final class PathVisitorFunction implements IOBiFunction {
   public final byte mode;
   public final SimplePathVisitor visitor;

   public PathVisitorFunction(SimplePathVisitor visitor, byte mode) {
      this.mode = mode;
      this.visitor = visitor;
   }

   @Override
   public final Object apply(Object path, Object exception) throws IOException {
      // both modes stand for SimpleFileVisitor's own visitFileFailed, which rethrows the failure
      Objects.requireNonNull((Path)path);
      // A null path raises NullPointerException before this line, and an argument that is not an
      // IOException fails the cast with ClassCastException.
      throw (IOException)exception;
   }
}
