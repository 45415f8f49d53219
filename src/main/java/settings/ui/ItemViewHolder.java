/*
 * RecyclerView holder for one item view that keeps the text-size adapter passed in at creation.
 */
package settings.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final ChooseTextSizeAdapter listener;

    public ItemViewHolder(ChooseTextSizeAdapter listener, View itemView) {
        super(itemView);
        this.listener = listener;
    }
}
