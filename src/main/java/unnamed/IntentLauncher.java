/*
 * A LaunchAction that keeps the Intent it was built with.
 */
package unnamed;

import android.content.Intent;

public final class IntentLauncher extends LaunchAction
{
  public final Intent intent;

  public IntentLauncher(Intent intent, LaunchOptions options)
{
    this.intent = intent;
}

  @Override
  public final void launch()
{
  if (this.intent != null)
    throw null;
}
}
