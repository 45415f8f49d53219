/*
 * Wraps an inflated event action popup: the constructor finds the move, copy, duplicate and delete
 * rows once by id under the root, and inflate is the way to build one, since the constructor is
 * private.
 */
package com.fenbevik.minimal.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.fenbevik.minimal.calendar.R;

/** Binding for popup_handle_action_event (the event's move / copy / duplicate / delete popup). */
public final class PopupHandleActionEventBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView tvMove;
    public final TextView tvCopy;
    public final TextView tvDuplicate;
    public final TextView tvDelete;

    private PopupHandleActionEventBinding(LinearLayout root) {
        this.root = root;
        tvMove = root.findViewById(R.id.tv_move);
        tvCopy = root.findViewById(R.id.tv_copy);
        tvDuplicate = root.findViewById(R.id.tv_duplicate);
        tvDelete = root.findViewById(R.id.tv_delete);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static PopupHandleActionEventBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.popup_handle_action_event, parent, false);
        // Inflating with attachToParent false still lets parent supply layout params; the attach,
        // when asked for, happens here instead.
        if (attachToParent) parent.addView(view);
        return new PopupHandleActionEventBinding((LinearLayout) view);
    }
}
