/*
 * Describes received content by clip, flags and source, and converts it to a platform ContentInfo.
 */
package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

public abstract interface DropPayload
{
  public abstract ClipData getClip();

  public abstract int getFlags();

  public abstract int getSource();

  public abstract ContentInfo toContentInfo();
}
