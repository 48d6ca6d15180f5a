/*
 * Builds a WindowInsetsCompat starting from a platform WindowInsets, which is either taken from
 * given insets or made by reflection. The no-argument path first tries a copy of the CONSUMED
 * constant and then a Rect constructor. Each lookup is cached in static fields, so the reflection
 * runs once per class load. Setters replace the system window insets or store stable insets, and
 * build applies pending insets before copying the inherited insets array and rect lists into the
 * result.
 */
package unnamed;

import android.graphics.Rect;
import android.view.WindowInsets;

import androidx.core.graphics.Insets;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

public final class ConsumedInsetsConsumer extends InsetsConsumer {
   /**
    * The Done flags are set after the first attempt even when the lookup fails, so a missing
    * member is never looked up again.
    */
   public static Field consumedField;
   public static boolean consumedFieldLookupDone;
   public static Constructor insetsConstructor;
   public static boolean constructorLookupDone;
   public Insets stableInsets;
   public WindowInsets windowInsets;

   public ConsumedInsetsConsumer(WindowInsetsCompat insets) {
      super(insets);
      this.windowInsets = insets.toWindowInsets();
   }

   public ConsumedInsetsConsumer() {
      this.windowInsets = createWindowInsets();
   }

   // Copies WindowInsets.CONSUMED, or falls back to the Rect constructor, both found by reflection.
   private static WindowInsets createWindowInsets() {
      if (!consumedFieldLookupDone) {
         try {
            consumedField = WindowInsets.class.getDeclaredField("CONSUMED");
         } catch (ReflectiveOperationException e) {
            ;
         }

         consumedFieldLookupDone = true;
      }

      Field field = consumedField;
      if (field != null) {
         try {
            WindowInsets consumed = (WindowInsets)field.get((Object)null);
            if (consumed != null) {
               WindowInsets copy = new WindowInsets(consumed);
               return copy;
            }
         } catch (ReflectiveOperationException e) {
            ;
         }
      }

      if (!constructorLookupDone) {
         try {
            Class[] parameterTypes = new Class[]{Rect.class};
            insetsConstructor = WindowInsets.class.getConstructor(parameterTypes);
         } catch (ReflectiveOperationException e) {
            ;
         }

         constructorLookupDone = true;
      }

      Constructor constructor = insetsConstructor;
      if (constructor != null) {
         try {
            // The fallback builds insets from an empty Rect; any failure here yields null.
            WindowInsets created = (WindowInsets)constructor.newInstance(new Rect());
            return created;
         } catch (ReflectiveOperationException e) {
            return null;
         }
      }

      // Null when neither member works; setSystemWindowInsets then leaves the field null.
      return null;
   }

   @Override
   public WindowInsetsCompat build() {
      // Runs first so that pending changes are applied before insetsArray and the rect lists are
      // read.
      this.applyPendingInsets();
      WindowInsetsCompat result = WindowInsetsCompat.toWindowInsetsCompat(this.windowInsets, null);
      Insets[] insetsArray = this.insetsArray;
      WindowInsetsCompat3 impl = result.impl;
      impl.setInsetsArray(insetsArray);
      impl.setStableInsets(this.stableInsets);
      // The display cutout is always cleared in the built result.
      impl.setDisplayCutout(null);
      impl.setBoundingRects(this.boundingRects);
      impl.setSafeBoundingRects(this.safeBoundingRects);
      return result;
   }

   @Override
   public void setStableInsets(Insets insets) {
      this.stableInsets = insets;
   }

   @Override
   public void setSystemWindowInsets(Insets insets) {
      WindowInsets current = this.windowInsets;
      if (current != null) {
         // WindowInsets is immutable, so the replacement copy is stored back into the field.
         this.windowInsets = current.replaceSystemWindowInsets(insets.left, insets.top, insets.right, insets.bottom);
      }

   }
}
