/*
 * Decides which file names in a directory listing count as backup files, choosing one of three
 * name tests by the kind byte fixed at construction.
 */
package unnamed;

import cn.ixmetec.hxhapp.DataBackupActivity;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Locale;

public final class BackupFileFilter implements FilenameFilter
{
  public final byte kind;

  public BackupFileFilter(byte paramByte)
  {
    kind = paramByte;
  }

  /**
   * Selects kind 0, the extension test; the manager argument is not kept.
   */
  public BackupFileFilter(AppUpdateManager paramAppUpdateManager)
  {
    kind = 0;
  }

  public final boolean accept(File paramFile, String paramString)
  {
    byte b = kind;
    boolean bool1 = false;
    switch (b)
    {
    default:
      if ((paramString.startsWith("")) && (paramString.endsWith("")))
        return true;
      break;
    case 1:
    {
      int i = DataBackupActivity.DEFAULT_MODE;
      if ((paramString.startsWith("")) && ((paramString.endsWith("")) || (paramString.endsWith(""))))
        return true;
      break;
    }
    case 0:
      // A null name is rejected; otherwise matching ignores surrounding spaces and letter case, so
      // a name like " Update.APK " is tested as "update.apk".
      if (paramString != null)
      {
        paramString = paramString.trim().toLowerCase(Locale.US);
        if ((paramString.startsWith("")) && ((paramString.endsWith(".apk")) || (paramString.endsWith(".part")) || (paramString.endsWith(".meta"))))
          bool1 = true;
      }
      return bool1;
    }
    return false;
  }
}
