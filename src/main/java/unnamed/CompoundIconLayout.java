package unnamed;

import com.google.android.material.internal.CheckableImageButton;

/** The two icon buttons shown beside a text field: the primary one and the secondary one. */
public class CompoundIconLayout {
    public CheckableImageButton primaryIcon;
    public CheckableImageButton secondaryIcon;
}
