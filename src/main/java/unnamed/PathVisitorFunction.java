package unnamed;

import java.io.IOException;
import java.nio.file.Path;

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
      switch (this.mode) {
         case 0:
            return SimplePathVisitor.b(this.visitor, (Path)path, (IOException)exception);
         default:
            return SimplePathVisitor.a(this.visitor, (Path)path, (IOException)exception);
      }
   }
}
