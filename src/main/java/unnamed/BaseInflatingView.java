/*
 * Abstract base that holds context, inflater, menu, callback and size fields for MenuHandler
 * implementations. It fixes the id getter and refuses drag and drop for every owner.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

public abstract class BaseInflatingView implements MenuHandler
{
   public Context context;
   public Context appContext;
   public androidx.appcompat.view.menu.MenuPresenter.Callback listener;
   public LayoutInflater inflater;
   public androidx.appcompat.view.menu.MenuBuilder settings;
   public int id;
   public int width;
   public int height;
   public androidx.appcompat.view.menu.MenuView renderer;

   @Override
   public final int getId()
   {
      return id;
   }

   /**
    * canDrag and canDrop are final and return false for any owner, so no subclass can enable them.
    */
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
