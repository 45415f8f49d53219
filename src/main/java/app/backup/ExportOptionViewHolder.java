/*
 * Holds one row of the file-export option list. It binds the row's radio button and label into a
 * RadioChoiceBinding, and the constructor throws if either child view comes back null.
 */
package app.backup;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevik.minimal.calendar.R;
import com.moloco.sdk.internal.publisher.m0_2;

import app.binding.RadioChoiceBinding;

public final class ExportOptionViewHolder extends RecyclerView.ViewHolder {
    public final FileExportAdapter adapter;
    public final RadioChoiceBinding binding;

    public ExportOptionViewHolder(FileExportAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // i tracks which id is being looked up, so the exception names the first missing view:
        // rb_file_export if the radio button is null, otherwise tv_file_export.
        int i = R.id.rb_file_export;
        RadioButton radioButton = (RadioButton) m0_2.v(R.id.rb_file_export, itemView);
        if (radioButton != null) {
            i = R.id.tv_file_export;
            TextView textView = (TextView) m0_2.v(R.id.tv_file_export, itemView);
            if (textView != null) {
                // itemView must itself be a ConstraintLayout, or this cast throws
                // ClassCastException.
                this.binding = new RadioChoiceBinding((ConstraintLayout) itemView, radioButton, textView);
                return;
            }
        }
        String resourceName = itemView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
