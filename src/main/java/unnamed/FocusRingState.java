/*
 * Holds the shareable drawing settings for FocusRingDrawable, which newDrawable builds from this
 * state with or without Resources. Apart from changingConfigurations, the int fields start at
 * Integer.MIN_VALUE and the float fields at NaN. The copy constructor copies every field, rebuilds
 * shape models of two known types, and duplicates the bounds and the state array.
 * getChangingConfigurations merges in the flags of any wrapped state.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.google.android.material.focus.FocusRingDrawable;

import java.util.Arrays;

public final class FocusRingState extends Drawable.ConstantState {
  public Drawable.ConstantState wrappedState;
  public int changingConfigurations = 0;
  public boolean ringEnabled = false;
  public int ringColor = Integer.MIN_VALUE;
  public boolean glowEnabled = false;
  public int ringStyle = Integer.MIN_VALUE;
  public int outerRingColor = Integer.MIN_VALUE;
  public int innerRingColor = Integer.MIN_VALUE;
  public int strokeWidthRes = Integer.MIN_VALUE;
  public float strokeWidth = Float.NaN;
  public int insetRes = Integer.MIN_VALUE;
  public float inset = Float.NaN;
  public int outsetRadiusRes = Integer.MIN_VALUE;
  public float outsetRadius = Float.NaN;
  public int outsetWidthRes = Integer.MIN_VALUE;
  public float outsetWidth = Float.NaN;
  public int insetRadiusRes = Integer.MIN_VALUE;
  public float insetRadius = Float.NaN;
  public int insetWidthRes = Integer.MIN_VALUE;

  public ShaderBuilder shapeAppearance = null;
  public int glowColor = Integer.MIN_VALUE;
  public int glowColorRes = Integer.MIN_VALUE;
  public Rect bounds = null;
  /**
   * Starts as the array FocusRingDrawable.q itself. Only the copy constructor gives an instance
   * its own copy.
   */
  public int[] states = FocusRingDrawable.q;

  /**
   * A null orig leaves every field at its declared default.
   */
  public FocusRingState(FocusRingState orig) {
    if (orig != null) {
      // Copy properties from orig.
      this.wrappedState = orig.wrappedState;
      this.changingConfigurations = orig.changingConfigurations;
      this.ringEnabled = orig.ringEnabled;
      this.ringColor = orig.ringColor;
      this.glowEnabled = orig.glowEnabled;
      this.ringStyle = orig.ringStyle;
      this.outerRingColor = orig.outerRingColor;
      this.innerRingColor = orig.innerRingColor;
      this.strokeWidthRes = orig.strokeWidthRes;
      this.strokeWidth = orig.strokeWidth;
      this.insetRes = orig.insetRes;
      this.inset = orig.inset;
      this.outsetRadiusRes = orig.outsetRadiusRes;
      this.outsetRadius = orig.outsetRadius;
      this.outsetWidthRes = orig.outsetWidthRes;
      this.outsetWidth = orig.outsetWidth;
      this.insetRadiusRes = orig.insetRadiusRes;
      this.insetRadius = orig.insetRadius;
      this.insetWidthRes = orig.insetWidthRes;
      this.glowColor = orig.glowColor;
      this.glowColorRes = orig.glowColorRes;

      // Shape models are rebuilt so the copy does not share mutable state
      if (orig.shapeAppearance instanceof CornerSizes) {
        this.shapeAppearance = (((CornerSizes) orig.shapeAppearance).toBuilder()).build();
      } else if (orig.shapeAppearance instanceof StateShapeModel) {
        this.shapeAppearance = (((StateShapeModel) orig.shapeAppearance).toBuilder()).build();
      } else {
        // Any other shape type, including null, is shared by reference with orig.
        this.shapeAppearance = orig.shapeAppearance;
      }

      // A null bounds stays null in the copy.
      if (orig.bounds != null) {
        this.bounds = new Rect(orig.bounds);
      }
      // orig.states must be non-null here; otherwise reading its length throws.
      this.states = Arrays.copyOf(orig.states, orig.states.length);
    }
  }

  @Override
  public final Drawable newDrawable() {
    // Null Resources are passed through to FocusRingDrawable.
    return new FocusRingDrawable(this, null);
  }

  @Override
  public final Drawable newDrawable(Resources res) {
    return new FocusRingDrawable(this, res);
  }

  @Override
  public final int getChangingConfigurations() {
    // Flags from the wrapped state are OR-ed in. For example, 0x1 here and 0x4 there give 0x5.
    if (this.wrappedState != null) {
      return this.changingConfigurations | this.wrappedState.getChangingConfigurations();
    }
    return this.changingConfigurations;
  }
}
