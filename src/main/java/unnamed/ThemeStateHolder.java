/*
 * Snapshots a colour state list with the configuration and theme it was resolved under, keeping
 * only the theme's hash code, or 0 when the theme is null.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;

public final class ThemeStateHolder {
	public final ColorStateList colors;
	public final Configuration configuration;
	public final int themeHash;

	public ThemeStateHolder(ColorStateList colors, Configuration configuration, Resources.Theme theme) {
		this.colors = colors;
		this.configuration = configuration;
		this.themeHash = theme == null ? 0 : theme.hashCode();
	}
}
