/*
 * Row holder for the color list. On construction it checks six child views of the item view and
 * wraps them, with the root, in a ColorItemBinding; it also keeps the adapter passed in as
 * listener.
 */
package calendar.color;

import app.binding.ColorItemBinding;

import app.ui.CalendarItemAdapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbevik.minimal.calendar.R;
import com.moloco.sdk.internal.publisher.m0_2;

public final class ColorViewHolder extends RecyclerView.ViewHolder {
    public final ColorItemBinding binding;
    public final CalendarItemAdapter listener;

    public ColorViewHolder(CalendarItemAdapter listener, View itemView) {
        super(itemView);
        this.listener = listener;
        // missingId is set before each check, so the thrown exception names the first view whose
        // lookup returns null. binding is assigned only when all six views are present.
        int missingId = R.id.frSelected;
        FrameLayout frSelected = (FrameLayout) m0_2.v(R.id.frSelected, itemView);
        if (frSelected != null) {
            missingId = R.id.imgSelected;
            ImageView imgSelected = (ImageView) m0_2.v(R.id.imgSelected, itemView);
            if (imgSelected != null) {
                missingId = R.id.llItemColor;
                LinearLayout llItemColor = (LinearLayout) m0_2.v(R.id.llItemColor, itemView);
                if (llItemColor != null) {
                    missingId = R.id.tvCustomNameColor;
                    TextView tvCustomNameColor = (TextView) m0_2.v(R.id.tvCustomNameColor, itemView);
                    if (tvCustomNameColor != null) {
                        missingId = R.id.viewBgSelected;
                        View viewBgSelected = m0_2.v(R.id.viewBgSelected, itemView);
                        if (viewBgSelected != null) {
                            missingId = R.id.viewColor;
                            View viewColor = m0_2.v(R.id.viewColor, itemView);
                            if (viewColor != null) {
                                // itemView itself is cast to LinearLayout, so the row layout's
                                // root must be one or a ClassCastException follows.
                                binding = new ColorItemBinding((LinearLayout) itemView, frSelected, imgSelected, llItemColor, tvCustomNameColor, viewBgSelected, viewColor);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; the message gives the resource name of that ID.
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
    }
}
