/*
 * Holds one header row for CyteZoAdapter. The constructor keeps the adapter and the row view, then
 * builds a TitleItemBinding from the row's tv_header_note TextView and v_line_header view. It
 * throws at once if either view is absent, so a holder never exists without its binding.
 */
package app.cytezo;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.TitleItemBinding;

import com.fenbevik.minimal.calendar.R;
import com.moloco.sdk.internal.publisher.m0_2;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public final CyteZoAdapter adapter;
    public final View itemView;

    public final TitleItemBinding binding;

    public HeaderViewHolder(CyteZoAdapter cyteZoAdapter, View view) {
        super(view);
        this.adapter = cyteZoAdapter;
        this.itemView = view;
        // The root is cast before any lookup, so a row whose root is not a ConstraintLayout fails
        // with ClassCastException even if both children exist.
        ConstraintLayout layout = (ConstraintLayout) view;
        int viewId = R.id.tv_header_note;
        TextView noteView = (TextView) m0_2.v(R.id.tv_header_note, view);
        if (noteView != null) {
            viewId = R.id.v_line_header;
            View lineView = m0_2.v(R.id.v_line_header, view);
            if (lineView != null) {
                this.binding = new TitleItemBinding(layout, noteView, lineView, 0);
                return;
            }
        }
        // viewId still names the failed lookup here: tv_header_note if the note is missing,
        // otherwise v_line_header.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
