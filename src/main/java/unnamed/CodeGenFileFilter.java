package unnamed;

import java.io.File;
import java.io.FileFilter;

import org.apache.xmlbeans.impl.tool.CodeGenUtil;
import org.apache.xmlbeans.impl.tool.XsbDumper;

/**
 * kind 0 accepts only directories. kind 1 defers to CodeGenUtil.c; any other value defers to
 * XsbDumper.a.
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
        return CodeGenUtil.c(pathname);
      default:
        return XsbDumper.a(pathname);
    }
  }
}
