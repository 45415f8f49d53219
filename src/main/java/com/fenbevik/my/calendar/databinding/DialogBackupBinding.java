/*
 * Holds the backup dialog's root and its two children. inflate uses no parent, so the root's own
 * layout_ attributes are not applied and the dialog sizes the view itself.
 */
package com.fenbevik.my.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.fenbevik.minimal.calendar.R;

/** Binding of dialog_backup: the content block hidden while a message is shown, and the message. */
public final class DialogBackupBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout layoutContent;
    public final TextView tvInfo;

    public DialogBackupBinding(LinearLayout root, LinearLayout layoutContent, TextView tvInfo) {
        this.root = root;
        this.layoutContent = layoutContent;
        this.tvInfo = tvInfo;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static DialogBackupBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_backup, null, false);
        // The root is cast to LinearLayout and the two children are looked up under it, so the
        // layout must contain layout_content and tv_info.
        return new DialogBackupBinding((LinearLayout) view,
                view.findViewById(R.id.layout_content), view.findViewById(R.id.tv_info));
    }
}
