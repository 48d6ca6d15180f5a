/*
 * Runs named Parse cloud functions in the background, wrapping the listener and request code in an
 * adapter, and reads string resources through the application instance.
 */
package unnamed;

import android.content.Context;

import cn.ixmetec.hxhapp.HXHApplication;

import com.parse.ParseCloud;

import java.util.HashMap;

public abstract class CloudUtils
{
  public static void callCloudFunction(String name, HashMap params, MapCallback listener, int requestCode)
{
    ParseCloud.callFunctionInBackground(name, params, new ParseCallbackAdapter(listener, requestCode));
}

  public static String getAppString(int resId)
{
    Context context = HXHApplication.instance;
  // Returns an empty string while no application instance is set, instead of failing.
  if (context != null)
  {
    return context.getString(resId);
}
    return "";
}
}
