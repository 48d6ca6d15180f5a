/*
 * Wraps java.nio.file.Files calls behind Commons IO function interfaces, with a kind byte choosing
 * the call. The one-, three- and four-argument apply methods each serve their own set of kinds. A
 * caller must use the arity that matches its kind, since an unmatched kind falls to that method's
 * default case. Arguments are cast to the Files parameter types, so a wrong type throws
 * ClassCastException, and any IOException from Files propagates unchanged.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.file.CopyOption;
import java.nio.file.FileVisitOption;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.OpenOption;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;
import java.util.Set;
import java.util.function.BiPredicate;

import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOQuadFunction;
import org.apache.commons.io.function.IOTriFunction;

public final class NioFileOperation implements IOTriFunction, IOFunction, IOQuadFunction {
   // selects which java.nio.file.Files operation is performed
   public final byte kind;

   @Override
   public final Object apply(Object first, Object second, Object third) throws IOException {
      switch(this.kind) {
         case 0:
            // The Integer is the maximum walk depth and is unboxed first, so a null fails before
            // Files is reached. The returned stream holds open directory handles and must be
            // closed by the caller.
            return Files.walk((Path)first, ((Integer)second).intValue(), (FileVisitOption[])third);
         case 2:
            return Files.getAttribute((Path)first, (String)second, (LinkOption[])third);
         case 3:
            // Returns the target path. The CopyOption array controls replacing and atomic
            // behaviour.
            return Files.move((Path)first, (Path)second, (CopyOption[])third);
         case 5:
            return Files.readAttributes((Path)first, (Class)second, (LinkOption[])third);
         case 7:
            return Files.createTempFile((String)first, (String)second, (FileAttribute[])third);
         case 8:
            return Files.newBufferedWriter((Path)first, (Charset)second, (OpenOption[])third);
         case 10:
            return Files.copy((Path)first, (Path)second, (CopyOption[])third);
         case 17:
            return Files.write((Path)first, (Iterable)second, (OpenOption[])third);
         case 18:
            return Files.newByteChannel((Path)first, (Set)second, (FileAttribute[])third);
         case 20:
            return Files.createSymbolicLink((Path)first, (Path)second, (FileAttribute[])third);
         case 26:
            return Files.readAttributes((Path)first, (String)second, (LinkOption[])third);
         case 27:
            return Files.createTempDirectory((Path)first, (String)second, (FileAttribute[])third);
         // Any kind without its own case here copies an InputStream into the target path and
         // returns the byte count.
         default:
            return Files.copy((InputStream)first, (Path)second, (CopyOption[])third);
      }
   }

   @Override
   public final Object apply(Object path) throws IOException {
      switch(this.kind) {
         case 1:
            return Files.readAllBytes((Path)path);
         case 4:
            return Files.readAllLines((Path)path);
         case 6:
            // Returns a boxed Long.
            return Files.size((Path)path);
         case 11:
            return Files.newBufferedReader((Path)path);
         case 13:
            return Files.readSymbolicLink((Path)path);
         case 15:
            return Files.probeContentType((Path)path);
         case 19:
            // Returns a boxed Boolean.
            return Files.isHidden((Path)path);
         case 21:
            // Returns a boxed Boolean, which is false when there was nothing to delete.
            return Files.deleteIfExists((Path)path);
         case 23:
            return Files.getFileStore((Path)path);
         case 24:
            // The line stream keeps the file open until the caller closes it.
            return Files.lines((Path)path);
         case 25:
         default:
            // Kind 25, and any kind unmatched above, open a directory stream, which the caller
            // must close.
            return Files.newDirectoryStream((Path)path);
      }
   }

   @Override
   public final Object apply(Object first, Object second, Object third, Object fourth) throws IOException {
      switch(this.kind) {
         case 9:
            // third is the matcher, which receives each path with its attributes. The Integer is
            // the depth limit.
            return Files.find((Path)first, ((Integer)second).intValue(), (BiPredicate)third, (FileVisitOption[])fourth);
         case 12:
            // third is passed on uncast as the attribute value.
            return Files.setAttribute((Path)first, (String)second, third, (LinkOption[])fourth);
         case 14:
            return Files.write((Path)first, (Iterable)second, (Charset)third, (OpenOption[])fourth);
         case 16:
            return Files.createTempFile((Path)first, (String)second, (String)third, (FileAttribute[])fourth);
         default:
            // Any kind not listed runs walkFileTree with an options set, an unboxed depth and a
            // visitor, and returns the start path.
            return Files.walkFileTree((Path)first, (Set)second, ((Integer)third).intValue(), (FileVisitor)fourth);
      }
   }

   public NioFileOperation(byte kind) {
      this.kind = kind;
   }

   /**
    * Appends value, then always throws IllegalStateException with the built text, so it never
    * returns normally.
    */
   public static void appendAndThrow(StringBuilder builder, Object value) {
      builder.append(value);
      String message = builder.toString();
      throw new IllegalStateException(message);
   }
}
