/*
 * Bundles many unrelated callbacks into one class: each interface method casts the single delegate
 * object to the type it needs and forwards to it, so an instance only works for the methods
 * matching what it was built with. The kind byte matters only in get and run, where it picks among
 * several delegate types. A delegate of the wrong type fails with ClassCastException at the first
 * cast.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import cn.ixmetec.hxhcheck.SplashScreenActivity;

import com.google.android.material.internal.CheckableImageButton;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.InvocationTargetException;
import java.text.DecimalFormat;
import java.util.ArrayList;

import org.apache.commons.collections4.bloomfilter.LongBiPredicate;
import org.apache.commons.compress.compressors.lz77support.LZ77Compressor;
import org.apache.commons.io.function.IOBaseStream;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IORunnable;
import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.function.IOTriConsumer;
import org.apache.commons.io.function.IOTriFunction;
import org.apache.commons.io.input.UncheckedBufferedReader;
import org.apache.commons.io.input.UncheckedFilterInputStream;
import org.apache.commons.io.input.UncheckedFilterReader;
import org.apache.commons.io.output.UncheckedFilterOutputStream;
import org.apache.commons.lang3.Strings;
import org.apache.commons.lang3.function.ToBooleanBiFunction;
import org.apache.commons.lang3.reflect.MethodUtils;
import org.apache.poi.util.IOUtils;
import org.apache.poi.sl.usermodel.FillStyle;
import org.apache.poi.sl.usermodel.PaintStyle;
import org.apache.poi.xslf.usermodel.XSLFSimpleShape;
import org.apache.poi.xssf.streaming.SXSSFSheet;

public final class SwitchingDelegate2
  implements TaskResultListener, RefreshListener, ErrorCallback3, IOTriFunction, IOSupplier, LongBiPredicate, LZ77Compressor.Callback, ProgressListener, DateCallback, ToBooleanBiFunction, OnApplyWindowInsetsListener, TextReceiver, IOTriConsumer, SupportSQLiteOpenHelper.Factory, FillStyle
{
  /**
   * Read only by get and run; each value there expects a specific delegate type.
   */
  public final byte kind;
  public final Object delegate;

  public SwitchingDelegate2(Object paramObject, byte paramByte)
  {
    kind = paramByte;
    delegate = paramObject;
  }

  /**
   * Writes the array from the given offset for the given length to the filter stream; null Integer
   * arguments fail on unboxing.
   */
  public void accept(Object paramObject1, Object paramObject2, Object paramObject3)
  {
    ((UncheckedFilterOutputStream)delegate).write((byte[])paramObject1, (Integer)paramObject2, (Integer)paramObject3);
  }

  /**
   * Literal blocks go to writeLiteralBlock and back-references to writeBackReference on the
   * delegate, both by reflection; any other block type, such as end of data, is dropped here.
   */
  public void accept(LZ77Compressor.Block paramBlock) throws IOException
  {
    String method = paramBlock.getType() == LZ77Compressor.Block.BlockType.LITERAL ? "writeLiteralBlock"
        : paramBlock.getType() == LZ77Compressor.Block.BlockType.BACK_REFERENCE ? "writeBackReference" : null;
    if (method != null) {
      invoke(delegate, method, paramBlock);
    }
  }

  /**
   * Returns the boxed count read, or -1 at end of file, as RandomAccessFile.read reports it.
   */
  public Object apply(Object paramObject1, Object paramObject2, Object paramObject3) throws IOException
  {
    return ((RandomAccessFile)delegate).read((byte[])paramObject1, ((Integer)paramObject2).intValue(), ((Integer)paramObject3).intValue());
  }

  public Object apply(Object paramObject) throws IOException
  {
    return ((IOBaseStream)delegate).onClose((IORunnable)paramObject);
  }

  public boolean applyAsBoolean(Object paramObject1, Object paramObject2)
  {
    return ((Strings)delegate).contains((CharSequence)paramObject1, (CharSequence)paramObject2);
  }

  /**
   * Kind 21 builds a buffered reader, 22 a filter input stream, 10 calls the delegate's nextReader
   * reflectively, and any other kind builds a filter reader.
   */
  public Object get() throws IOException
  {
    Object localObject = delegate;
    switch (kind)
    {
    default:
      return ((UncheckedFilterReader.Builder)localObject).get();
    case 21:
      return ((UncheckedBufferedReader.Builder)localObject).get();
    case 22:
      return ((UncheckedFilterInputStream.Builder)localObject).get();
    case 10:
    }
    return invoke(localObject, "nextReader");
  }

  public PaintStyle getPaint()
  {
    return ((XSLFSimpleShape)delegate).getFillStyle().getPaint();
  }

  /**
   * Shows a long toast whose text formats the exception message into a string resource taken from
   * the adapter's context.
   */
  @Override
  public void onError(Exception paramException)
  {
    Context localContext = (Context)((ItemAdapter)delegate).formatterOrContext;
    Toast.makeText(localContext, localContext.getString(2131886372, new Object[] { paramException.getMessage() }), 1).show();
  }

  @Override
  public void onResult(TaskResult paramTaskResult)
  {
    ResultAggregator localResultAggregator = (ResultAggregator)delegate;
    // Only the count bump is guarded; deliver runs after the lock is released, so it is not
    // serialized by it.
    synchronized (localResultAggregator.lock)
    {
      localResultAggregator.count += 1;
    }
    localResultAggregator.deliver(paramTaskResult);
  }

  public void onSuccess(Object paramObject)
  {
    Dialog localDialog = (AlertDialog)delegate;
    Boolean localBoolean = (Boolean)paramObject;
    DecimalFormat localDecimalFormat = ExpenseEntryFragment.MONEY_FORMAT;
    localDialog.dismiss();
  }

  /**
   * Builds a framework helper for the configured name with both boolean options true; a null or
   * empty name goes to Logger5.fail and yields null if that call returns.
   */
  public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration paramConfiguration)
  {
    Context localContext = (Context)delegate;
    String str = paramConfiguration.name;
    SupportSQLiteOpenHelper.Callback localAlertBuilder = paramConfiguration.callback;
    // Forces a NullPointerException when the configuration has no callback, before any helper is
    // made.
    localAlertBuilder.getClass();
    if ((str != null) && (str.length() != 0))
    {
      paramConfiguration = new SupportSQLiteOpenHelper.Configuration(localContext, str, localAlertBuilder, true, true);
      return new FrameworkSQLiteOpenHelper(localContext, str, localAlertBuilder, true, true);
    }
    Logger5.fail("Must set a non-null database name to a configuration that uses the no backup directory.");
    return null;
  }

  @Override
  public void restoreContentDescription()
  {
    CheckableImageButton localCheckableImageButton = ((IconDelegate)delegate).iconButton;
    AccessibilityHelper.applyDescription(localCheckableImageButton, localCheckableImageButton.getContentDescription());
  }

  /**
   * Kind 15 posts a task for the stats fragment to the event bus, then stops its refresh
   * indicator; kinds 9, 8 and 3 reload their fragment with true; any other kind reloads an event
   * fragment.
   */
  @Override
  public void run()
  {
    Object localObject = delegate;
    switch (kind)
    {
    default:
      ((EventFragment)localObject).loadData(true);
      break;
    case 15:
      ExpenseStatsFragment localExpenseStatsFragment = (ExpenseStatsFragment)localObject;
      EventBus.getInstance().post(new TaskRunnable(localExpenseStatsFragment, (byte)0));
      localExpenseStatsFragment.refreshLayout.setRefreshing(false);
      break;
    case 9:
      ((ToggleControlC)localObject).loadData(true);
      break;
    case 8:
      ((DateBarcodeRecordsFragment)localObject).loadRecords(true);
      break;
    case 3:
      ((PrintJobListFragment)localObject).loadPrintJobs(true);
    }
    return;
  }

  @Override
  public void setText2(String paramString)
  {
    ((EditText)delegate).setText(paramString);
  }

  /**
   * Adds the shared and combined set bits of each pair to counts[0] and counts[1]; 0b1100 with
   * 0b1010 adds 1 and 3. The delegate must be an int array of length two or more.
   */
  public boolean test(long paramLong1, long paramLong2)
  {
    int[] counts = (int[])delegate;
    counts[0] += Long.bitCount(paramLong1 & paramLong2);
    counts[1] += Long.bitCount(paramLong1 | paramLong2);
    return true;
  }

  /**
   * Maps progress 0 to 100 onto 50 to 100 with integer halving, so 41 becomes 20 + 50 = 70, then
   * posts the update to the activity's handler.
   */
  public void updateProgress(int paramInt, String paramString)
  {
    SplashScreenActivity localSplashScreenActivity = (SplashScreenActivity)delegate;
    int j = SplashScreenActivity.INITIAL_STATE;
    int i = paramInt / 2 + 50;
    localSplashScreenActivity.handler.post(new TaskRunnable3(localSplashScreenActivity, paramString, i, (byte)6));
  }

  /**
   * Copies the sheet's worksheet XML into the stream; the input is closed by try-with-resources,
   * while the output is left open for the caller.
   */
  public void writeSheetData(OutputStream paramOutputStream) throws IOException
  {
    SXSSFSheet localSXSSFSheet = (SXSSFSheet)delegate;
    try (InputStream in = localSXSSFSheet.getWorksheetXMLInputStream()) {
      IOUtils.copy(in, paramOutputStream);
    }
  }

  /**
   * Calls a private method of a library object, rethrowing what it throws.
   */
  public static Object invoke(Object target, String method, Object... args) throws IOException
  {
    try {
      return MethodUtils.invokeMethod(target, true, method, args);
    } catch (InvocationTargetException e) {
      // An IOException from the called method is rethrown unwrapped, so it matches the throws
      // clause of get and the block callback.
      if (e.getCause() instanceof IOException) {
        throw (IOException) e.getCause();
      }
      // Other failures inside the method, and lookup or access failures below, become an unchecked
      // IllegalStateException.
      throw new IllegalStateException(e.getCause());
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public WindowInsetsCompat onApplyWindowInsets(View paramView, WindowInsetsCompat paramWindowInsetsCompat)
  {
    // Takes the larger of two inset type masks, once honoring visibility and once ignoring it;
    // only a change in either result updates the stored insets.
    OverlayAttacher localOverlayAttacher = (OverlayAttacher)delegate;
    ArrayList localArrayList = localOverlayAttacher.pending;
    Insets localInsets = Insets.max(paramWindowInsetsCompat.getInsets(519), paramWindowInsetsCompat.getInsets(64));
    Insets localIgnoringInsets = Insets.max(paramWindowInsetsCompat.getInsetsIgnoringVisibility(519), paramWindowInsetsCompat.getInsetsIgnoringVisibility(64));
    if ((!localInsets.equals(localOverlayAttacher.lastInsets)) || (!localIgnoringInsets.equals(localOverlayAttacher.currentInsets)))
    {
      localOverlayAttacher.lastInsets = localInsets;
      localOverlayAttacher.currentInsets = localIgnoringInsets;
      for (int i = localArrayList.size() - 1; i >= 0; i--)
      {
        ArrayList localEntries = ((ChildItem)localArrayList.get(i)).entries;
        int j = localEntries.size() - 1;
        if (j >= 0)
          throw FipsMode.outOfBounds(j, localEntries);
      }
    }
    return paramWindowInsetsCompat;
  }
}
