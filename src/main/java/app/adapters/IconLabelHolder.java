/*
 * Pairs one ImageView and one TextView in a single holder object.
 */
package app.adapters;

import android.widget.ImageView;
import android.widget.TextView;

class IconLabelHolder {
	ImageView iconView;
	TextView labelView;
}
