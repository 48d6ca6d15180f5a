/*
 * A shared logger that filters Android log calls by a minimum level: error calls pass when the
 * level is at most 6 and warn calls when it is at most 5, so the default level 3 lets both
 * through.
 */
package unnamed;

import android.util.Log;

public final class TagLogger
{
  public static volatile TagLogger instance;
  public static final Object LOCK = new Object();
  public byte level;

  public TagLogger(int level)
{
    this.level = ((byte)level);
}

  public TagLogger()
{
    this.level = 3;
}

  public static TagLogger getInstance()
{
    TagLogger result;
    // Locks on every call, so concurrent first calls still create only one instance.
    synchronized (LOCK)
{
    if (instance == null)
      instance = new TagLogger(3);
    result = instance;
}
    return result;
}

  public static String truncateTag(String tag)
{
    // Keeps at most the first 20 characters, e.g. a 25-character tag is cut to 20.
    int length = tag.length();
    StringBuilder builder = new StringBuilder(23);
    builder.append("");
    if (length >= 20)
      builder.append(tag.substring(0, 20));
    else
      builder.append(tag);
    return builder.toString();
}

  public final void error(String tag, String message)
{
  if (this.level <= 6)
    Log.e(tag, message);
}

  public final void errorWithThrowable(String tag, String message, Throwable throwable)
{
  if (this.level <= 6)
    Log.e(tag, message, throwable);
}

  public final void warn(String tag, String message)
{
  if (this.level <= 5)
    Log.w(tag, message);
}
}
