package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

public abstract class BaseInflatingView implements MenuHandler
{
   public Context context;
   public Context appContext;
   public MenuCallback listener;
   public LayoutInflater inflater;
   public ActionMenuBuilder settings;
   public int id;
   public int width;
   public int height;
   public MenuRenderer renderer;

   @Override
   public final int getId()
   {
      return id;
   }

   @Override
   public final boolean canDrag(final Owner owner)
   {
      return false;
   }

   @Override
   public final boolean canDrop(final Owner owner)
   {
      return false;
   }
}
