/*
 * Controls system bars through a WindowInsetsController. When a Window was given, the light-bar
 * and immersive settings edit the decor view's system UI visibility bits; otherwise they set
 * appearance or behavior on the controller. Showing and hiding send the type-8 bit to the host
 * callbacks and pass the remaining types to the controller.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public class WindowInsetsControllerImpl extends SystemBarsController {
   /**
    * Null unless the object was built from a Window; whether it is set chooses the decor-view path
    * in the setters.
    */
   public Window window;
   /**
    * Always set; the Window constructor takes it from window.getInsetsController().
    */
   public final WindowInsetsController insetsController;
   public final MultiTypeHolder hostCallbacks;

   public WindowInsetsControllerImpl(WindowInsetsController insetsController, MultiTypeHolder hostCallbacks) {
      this.insetsController = insetsController;
      this.hostCallbacks = hostCallbacks;
   }

   public WindowInsetsControllerImpl(Window window, MultiTypeHolder hostCallbacks) {
      this(window.getInsetsController(), hostCallbacks);
      this.window = window;
   }

   @Override
   public final void hideBars(int types) {
      // Type 8 is the IME, which is handled by the keyboard controller
      if ((types & 8) != 0) {
         ((MultiTypeHandler)this.hostCallbacks.target).hideKeyboard();
      }

      // Masking with -9 clears only bit 8, so types 15 becomes 7 and the controller never receives
      // that type; showBars masks the same way.
      this.insetsController.hide(types & -9);
   }

   @Override
   public final void showBars(int types) {
      // Type 8 is the IME, which is handled by the keyboard controller
      if ((types & 8) != 0) {
         ((MultiTypeHandler)this.hostCallbacks.target).focusCurrentView();
      }

      this.insetsController.show(types & -9);
   }

   @Override
   public void setLightNavigationBars(boolean isLight) {
      if (this.window != null) {
         if (isLight) {
            View decorView = this.window.getDecorView();
            // Only this one bit is ORed in or cleared, so the other visibility flags are kept.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 16);
         } else {
            this.clearSystemUiFlags(16);
         }
      } else {
         WindowInsetsController controller = this.insetsController;
         if (isLight) {
            // setSystemBarsAppearance takes a value and a mask; equal arguments switch on just
            // that bit, while clearing goes through InsetsAppearanceHelper.
            controller.setSystemBarsAppearance(16, 16);
         } else {
            InsetsAppearanceHelper.clearAppearance(controller, 16);
         }
      }
   }

   @Override
   public void setLightStatusBars(boolean isLight) {
      if (this.window != null) {
         if (isLight) {
            View decorView = this.window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 8192);
         } else {
            this.clearSystemUiFlags(8192);
         }
      } else {
         WindowInsetsController controller = this.insetsController;
         if (isLight) {
            // This setting uses 8 on the controller path but 8192 on the decor-view path, so each
            // path has its own bit value.
            controller.setSystemBarsAppearance(8, 8);
         } else {
            InsetsAppearanceHelper.clearAppearance(controller, 8);
         }
      }
   }

   @Override
   public void setImmersiveMode() {
      if (this.window != null) {
         this.window.getDecorView().setTag(356039078, Integer.valueOf(2));
         // One visibility bit is cleared, then another is set from a fresh read, so the set step
         // builds on the cleared value.
         this.clearSystemUiFlags(2048);
         View decorView = this.window.getDecorView();
         decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 4096);
      } else {
         InsetsAppearanceHelper.setTransientBarsBehavior(this.insetsController);
      }
   }

   public final void clearSystemUiFlags(int flags) {
      // Needs a non-null window; within this class it is called only from branches that have
      // checked it.
      View decorView = this.window.getDecorView();
      decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~flags);
   }
}
