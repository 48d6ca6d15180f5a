/*
 * Puts two separate jobs in one class. apply runs a processor, then wraps the given Surface, the
 * recorder's configured size, the code and two output specs into a ScannerHolder. It links that
 * holder to the processor once and returns it in an already completed future. get exports two
 * lists to a content Uri for an activity (kind 0) or a fragment (any other kind): it writes a
 * cache file in the format chosen by code and copies it to the Uri, returning TRUE on success and
 * null when an IOException occurs.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.util.Size;
import android.view.Surface;

import cn.ixmetec.hxhcheck.BatchHistoryActivity;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.Executor;

public final class ExportTask implements AsyncTransform, ResultSupplier
{
  /**
   * Read only by get, where it picks the host type; apply ignores it.
   */
  public final byte kind;
  
  public final Object host;
  
  public final Object subject;
  
  /**
   * Serves as the export format in get and as the output code handed to ScannerHolder in apply.
   */
  public final int code;
  
  public final Object first;
  
  public final Object second;
  
  public ExportTask(byte kind, int code, Object host, Object subject, Object first, Object second) {
	 this.kind = kind;
    this.host = host;
    this.subject = subject;
    this.code = code;
    this.first = first;
    this.second = second;
  }
  
  @Override
  public ListenableFuture apply(Object aSurface) {
    Recorder aSurface2 = (Recorder) this.host;
    Processor2 recorder1 = (Processor2) this.subject;
    OutputSpec recorder2 = (OutputSpec) this.first;
    OutputSpec recorder3 = (OutputSpec) this.second;
    Surface recorder4 = (Surface) aSurface;
    // The getClass calls throw NullPointerException early when the recorder or the surface is
    // null.
    aSurface2.getClass();
    recorder4.getClass();
    boolean unlinked = true;
    
    try {
      // A processing failure comes back as a failed future instead of being thrown, and in that
      // case nothing is linked.
      recorder1.process();
    } catch (ProcessException e) {
      return new FailedFuture(e, (byte)1);
    } 
    Size size = aSurface2.config.size;
    int outputCode = this.code;
   ScannerHolder recorder5 = new ScannerHolder(recorder4, outputCode, size, recorder2, recorder3);
    Runnable listener = recorder1::release;
    Executor executor = MoreExecutors.directExecutor();
    // Releases the processor once the holder's surface future completes. The direct executor runs
    // the release on whichever thread completes that future.
    recorder5.surfaceFuture.delegate.addListener(listener, executor);
    // A processor can be linked to only one output: linkedOutput must still be null, or this check
    // fails.
    Checks.checkState("Consumer can only be linked once.", recorder1.linkedOutput != null ? false : unlinked);
    recorder1.linkedOutput = recorder5;
    return Futures.immediateFuture(recorder5);
  }

  @Override
  public Object get() {
    byte kind = this.kind;
    Boolean result = null;
    Object second = this.second;
    Object first = this.first;
    int format = this.code;
    Object subject = this.subject;
    Object host = this.host;
    switch (kind) {
      case 0:
        {
          Context context = (BatchHistoryActivity) host;
          Uri uri = (Uri) subject;
          List list1 = (List) first;
          List list2 = (List) second;
          int flags = BatchHistoryActivity.NO_FLAGS;
          try {
            Boolean exported;
            // Try-with-resources closes the destination stream even when writing or copying
            // throws.
            try (OutputStream outputStream2 = context.getContentResolver().openOutputStream(uri)) {
              // Write the export to a cache file, then copy it to the chosen destination
              File file2 = new File(context.getCacheDir(), "temp_export".concat(ExportWriter.extensionFor(format)));
              ExportWriter.write(list1, list2, file2, format);
              FileInputStream inputStream = new FileInputStream(file2);
              // Copies in 1024-byte chunks. read returns -1 at end of file, which ends the loop.
              byte[] bytes = new byte[1024];
              while (true) {
                int n = inputStream.read(bytes);
                if (n <= 0) {
                  break;
                }
                outputStream2.write(bytes, 0, n);
              }
              inputStream.close();
              // The cache file is deleted only after a complete copy. If an IOException occurs
              // earlier, the method skips this step and returns null.
              file2.delete();
              exported = Boolean.TRUE;
            }
            result = exported;
          } catch (IOException iOException) {
            CrashReporter.report(iOException);
          }
          return result;
        }
      default:
        {
          androidx.fragment.app.Fragment productRecordFragment = (ProductRecordFragment) host;
          Uri uri = (Uri) subject;
          List list1 = (List) first;
          List list2 = (List) second;
          try {
            Boolean exported;
            // Follows the same steps as kind 0, but takes its context from the fragment.
            // requireContext throws IllegalStateException when the fragment is not attached.
            try (OutputStream outputStream2 = productRecordFragment.requireContext().getContentResolver().openOutputStream(uri)) {
              File file2 = new File(productRecordFragment.requireContext().getCacheDir(), "temp_export".concat(ExportWriter.extensionFor(format)));
              ExportWriter.write(list1, list2, file2, format);
              FileInputStream inputStream = new FileInputStream(file2);
              byte[] bytes = new byte[1024];
              while (true) {
                int n = inputStream.read(bytes);
                if (n <= 0) {
                  break;
                }
                outputStream2.write(bytes, 0, n);
              }
              inputStream.close();
              file2.delete();
              exported = Boolean.TRUE;
            }
            result = exported;
          } catch (IOException iOException) {
            CrashReporter.report(iOException);
          }
          return result;
        }
    } 
  }

}
