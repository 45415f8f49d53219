/*
 * Binds one row of the theme list, either by inflating it or by wrapping a view already inflated.
 * inflate always inflates detached and attaches by hand when asked. Both paths end in bind, which
 * looks the five children up from a single id table.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.fenbevik.minimal.calendar.R;

/** Binding of item_theme_calendar, one row of the theme list (ThemeAdapter). */
public final class ItemThemeCalendarBinding implements ViewBinding {
    public final View root;
    public final TextView tvThemeLabel;
    public final ImageView imgTheme;
    public final ImageView imgSelected;
    public final View viewBgSelected;
    public final View viewBorderStrokeImagePreview;

    public ItemThemeCalendarBinding(View root, TextView tvThemeLabel, ImageView imgTheme, ImageView imgSelected,
            View viewBgSelected, View viewBorderStrokeImagePreview) {
        this.root = root;
        this.tvThemeLabel = tvThemeLabel;
        this.imgTheme = imgTheme;
        this.imgSelected = imgSelected;
        this.viewBgSelected = viewBgSelected;
        this.viewBorderStrokeImagePreview = viewBorderStrokeImagePreview;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ItemThemeCalendarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the row's XML layout params be built for
        // that parent while still returning the row itself. With attachToParent true, a null
        // parent throws at addView.
        View root = inflater.inflate(R.layout.item_theme_calendar, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /** Binds an inflated row; a missing view throws with its resource name. */
    public static ItemThemeCalendarBinding bind(View view) {
        // The order of the ids must match the casts in the constructor call: index 0 is the label
        // TextView, 1 and 2 are ImageViews, and 3 and 4 are plain Views.
        int[] ids = {R.id.tv_theme_label, R.id.img_theme, R.id.img_selected, R.id.view_bg_selected, R.id.view_border_stroke_image_preview};
        View[] found = new View[ids.length];
        for (int k = 0; k < ids.length; k++) {
            found[k] = view.findViewById(ids[k]);
            if (found[k] == null) {
                // The loop stops at the first missing id, so when two views are absent only the
                // earlier one in the table is named.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[k])));
            }
        }
        return new ItemThemeCalendarBinding(view, (TextView) found[0], (ImageView) found[1], (ImageView) found[2], found[3], found[4]);
    }
}
