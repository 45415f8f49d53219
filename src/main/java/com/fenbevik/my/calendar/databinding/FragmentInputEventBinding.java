package com.fenbevik.my.calendar.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.fenbevik.minimal.calendar.R;

/** View binding for fragment_input_event as InputEventFragment reads it (the event editor). */
public final class FragmentInputEventBinding implements ViewBinding {
    public final View root;
    public final LinearLayout bottomBar;
    public final TextView btnDone;
    public final TextView btnEditDays;
    public final ImageView btnHideKeyboard;
    public final ImageView btnLocation;
    public final ImageView btnNotification;
    public final ImageView btnRepeat;
    public final TextView btnRepeatOption;
    public final TextView btnSave;
    /** The event colour dot beside the title (iv_theme_color). */
    public final ImageView colorIcon;
    public final LinearLayout contentLayout;
    public final EditText edtDescription;
    public final EditText edtLocation;
    public final EditText edtMemo;
    public final EditText edtTitle;
    public final ImageView ivClose;
    public final LinearLayout layoutAddNotification;
    public final LinearLayout layoutDateTime;
    public final LinearLayout layoutMultipleDays;
    public final LinearLayout layoutNotificationList;
    public final LinearLayout layoutOptions;
    public final LinearLayout layoutSingleDay;
    /** The place row (edtLocation with its map button). */
    public final LinearLayout placeLayout;
    public final RecyclerView rvEventColor;
    public final RecyclerView rvTitleHistory;
    public final NestedScrollView scrollView;
    public final Switch swNotAllDay;
    public final TextView tvBottomPrimary;
    public final TextView tvBottomSecondary;
    public final TextView tvDateEnd;
    public final TextView tvDateStart;
    public final TextView tvNotification;
    public final TextView tvSelectedDays;
    public final TextView tvTimeEnd;
    public final TextView tvTimeStart;
    /** The url row (edtMemo with its open button). */
    public final LinearLayout urlLayout;

    private FragmentInputEventBinding(View root) {
        this.root = root;
        this.bottomBar = (LinearLayout) need(root, R.id.bottom_bar);
        this.btnDone = (TextView) need(root, R.id.btn_done);
        this.btnEditDays = (TextView) need(root, R.id.btn_edit_days);
        this.btnHideKeyboard = (ImageView) need(root, R.id.btn_hide_keyboard);
        this.btnLocation = (ImageView) need(root, R.id.btn_location);
        this.btnNotification = (ImageView) need(root, R.id.btn_notification);
        this.btnRepeat = (ImageView) need(root, R.id.btn_repeat);
        this.btnRepeatOption = (TextView) need(root, R.id.btn_repeat_option);
        this.btnSave = (TextView) need(root, R.id.btn_save);
        this.colorIcon = (ImageView) need(root, R.id.iv_theme_color);
        this.contentLayout = (LinearLayout) need(root, R.id.content_layout);
        this.edtDescription = (EditText) need(root, R.id.edt_description);
        this.edtLocation = (EditText) need(root, R.id.edt_location);
        this.edtMemo = (EditText) need(root, R.id.edt_memo);
        this.edtTitle = (EditText) need(root, R.id.edt_title);
        this.ivClose = (ImageView) need(root, R.id.iv_close);
        this.layoutAddNotification = (LinearLayout) need(root, R.id.layout_add_notification);
        this.layoutDateTime = (LinearLayout) need(root, R.id.layout_date_time);
        this.layoutMultipleDays = (LinearLayout) need(root, R.id.layout_multiple_days);
        this.layoutNotificationList = (LinearLayout) need(root, R.id.layout_notification_list);
        this.layoutOptions = (LinearLayout) need(root, R.id.layout_options);
        this.layoutSingleDay = (LinearLayout) need(root, R.id.layout_single_day);
        this.placeLayout = (LinearLayout) need(root, R.id.layout_place);
        this.rvEventColor = (RecyclerView) need(root, R.id.rv_event_color);
        this.rvTitleHistory = (RecyclerView) need(root, R.id.rv_title_history);
        this.scrollView = (NestedScrollView) need(root, R.id.scroll_view);
        this.swNotAllDay = (Switch) need(root, R.id.sw_not_all_day);
        this.tvBottomPrimary = (TextView) need(root, R.id.tv_bottom_primary);
        this.tvBottomSecondary = (TextView) need(root, R.id.tv_bottom_secondary);
        this.tvDateEnd = (TextView) need(root, R.id.tv_date_end);
        this.tvDateStart = (TextView) need(root, R.id.tv_date_start);
        this.tvNotification = (TextView) need(root, R.id.tv_notification);
        this.tvSelectedDays = (TextView) need(root, R.id.tv_selected_days);
        this.tvTimeEnd = (TextView) need(root, R.id.tv_time_end);
        this.tvTimeStart = (TextView) need(root, R.id.tv_time_start);
        this.urlLayout = (LinearLayout) need(root, R.id.layout_url);
    }

    private static View need(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentInputEventBinding bind(View root) {
        return new FragmentInputEventBinding(root);
    }
}
