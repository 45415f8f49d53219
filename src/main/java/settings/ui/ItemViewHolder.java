package settings.ui;

import android.view.View;

import androidx.recyclerview.widget.l1_2;

/**
 * Row holder that keeps the owning ChooseTextSizeAdapter next to its view.
 */
public final class ItemViewHolder extends l1_2 {
    public final ChooseTextSizeAdapter listener;

    public ItemViewHolder(ChooseTextSizeAdapter listener, View itemView) {
        super(itemView);
        this.listener = listener;
    }
}
