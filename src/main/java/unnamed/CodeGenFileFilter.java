package unnamed;

import java.io.File;
import java.io.FileFilter;


/**
 * kind 0 accepts only directories. kind 1 accepts directories and .java files; any other value
 * accepts directories and .xsb files.
 */
public final class CodeGenFileFilter implements FileFilter {
  public final byte kind;

  public CodeGenFileFilter(byte putResult) {
    kind = putResult;
  }

  @Override
  public boolean accept(File pathname) {
    switch (kind) {
      case 0:
        return pathname.isDirectory();
      case 1:
        return pathname.isFile() && pathname.getName().endsWith(".java") || pathname.isDirectory();
      default:
        return pathname.isDirectory() || pathname.isFile() && pathname.getName().endsWith(".xsb");
    }
  }
}
