/*
 * Computes target translations: edge 0 moves the view up by the scene root's height from its
 * current translationY, and any other edge moves it down; x stays at the current translationX.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class SlideDistanceCalculator implements SlideCalculator
{
  public final byte edge;

  public SlideDistanceCalculator(byte edge)
  {
    this.edge = edge;
  }

  @Override
  public final float a(ViewGroup sceneRoot, View view)
  {
    float f;
    switch (this.edge)
    {
    case 0:
      // For example, translationY 10 with a root height of 800 gives -790 for edge 0 and 810
      // otherwise.
      f = view.getTranslationY() - sceneRoot.getHeight();
      break;
    default:
      f = view.getTranslationY() + sceneRoot.getHeight();
    }

    return f;
  }
  
  @Override
  public float b(ViewGroup sceneRoot, View view)
  {
	return view.getTranslationX();
  }


}
