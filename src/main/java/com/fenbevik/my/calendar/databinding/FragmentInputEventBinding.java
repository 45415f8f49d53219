/*
 * Gives the event editor one object holding its views. The constructor stores the forty-two views
 * it is handed, then fills a second set of final fields that alias some of them, so code using
 * either name reaches the same view instance. bind builds one from an inflated layout by handing
 * the root to InputEventBindingFunction and casting the result. Apart from asking clNotification
 * for its parent, the constructor does no lookups of its own.
 */
package com.fenbevik.my.calendar.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import app.calendar.input.InputEventBindingFunction;

/**
 * View binding for fragment_input_event (the event editor), built by
 * app.calendar.input.InputEventBindingFunction from the layout's ids. The editor's readable code
 * reads some of the same views under other names (edtTitle is etTitle, btnDone is tvSave, ...):
 * those fields point at the same views.
 */
public final class FragmentInputEventBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout clCalendarColor;
    public final ConstraintLayout clCopyDelete;
    public final ConstraintLayout clExpand;
    public final ConstraintLayout clMultipleDay;
    public final ConstraintLayout clNote;
    public final ConstraintLayout clNotification;
    public final ConstraintLayout clRepeatNotification;
    public final ConstraintLayout clTimeEvent;
    public final ConstraintLayout ctMainContainer;
    public final EditText etNote;
    public final EditText etPlace;
    public final EditText etTitle;
    public final EditText etUrl;
    public final ImageView ivClearPlace;
    public final ImageView ivClearTitle;
    public final ImageView ivClearUrl;
    public final ImageView ivClose;
    public final ImageView ivExpandOptionKeyboard;
    public final ImageView ivGoToPlace;
    public final ImageView ivGoToUrl;
    public final ImageView ivLens;
    public final ImageView ivThemeColor;
    public final RecyclerView rvEventColorOrder;
    public final RecyclerView rvTitleHistory;
    public final NestedScrollView scrollView;
    public final Switch swNotAllDay;
    public final TextView tvCopy;
    public final TextView tvDateEnd;
    public final TextView tvDateStart;
    public final TextView tvDelete;
    public final TextView tvMultipleDay;
    public final TextView tvOptionNotification;
    public final TextView tvSave;
    public final TextView tvTimeEnd;
    public final TextView tvTimeStart;
    public final TextView tvValueRepeat;
    public final View vLineAllDayStartTime;
    public final View vLineMultipleDay;
    public final View vLinePlaceUrl;
    public final View vLineStartEndTime;
    public final View vLineTitleColor;

    // The readable editor's names for the same views.
    public final EditText edtTitle;
    /**
     * edtLocation is etPlace, the place field; there is no separate location view.
     */
    public final EditText edtLocation;
    /** The url field. */
    public final EditText edtMemo;
    /** The note field. */
    public final EditText edtDescription;
    /**
     * btnDone and btnSave are both tvSave, so a click listener set through either name replaces
     * one set through the other.
     */
    public final TextView btnDone;
    public final TextView btnSave;
    public final ImageView colorIcon;
    public final RecyclerView rvEventColor;
    public final TextView tvNotification;
    public final TextView btnRepeatOption;
    public final TextView tvSelectedDays;
    /**
     * placeLayout and urlLayout are the EditTexts themselves, not containers. Hiding them hides
     * only the fields and leaves the clear and go-to icons and vLinePlaceUrl at their own
     * visibility.
     */
    public final View placeLayout;
    public final View urlLayout;
    /** The time section, hidden while the title history shows. */
    public final View layoutDateTime;
    /** The colour row, hidden while the title history shows. */
    public final View layoutOptions;
    /** The row that shows the further rows; INVISIBLE while they show. */
    public final View layoutAddNotification;
    /** The further rows: repeat, reminder, several days, place, url and note. */
    public final View layoutNotificationList;
    /**
     * layoutMultipleDays and btnEditDays are both clMultipleDay, while layoutSingleDay is the
     * single vLineMultipleDay view, so toggling it shows or hides that one view only.
     */
    public final View layoutMultipleDays;
    public final View layoutSingleDay;
    public final View btnEditDays;
    /**
     * btnNotification is clNotification itself, and layoutNotificationList is that row's parent,
     * so this click target sits inside the list it opens.
     */
    public final View btnNotification;
    /**
     * btnRepeat is ivExpandOptionKeyboard; the repeat value text is tvValueRepeat, which
     * btnRepeatOption names.
     */
    public final ImageView btnRepeat;
    /**
     * btnLocation and btnHideKeyboard are both ivLens, so a click listener set through one
     * replaces the one set through the other.
     */
    public final ImageView btnLocation;
    public final ImageView btnHideKeyboard;
    /**
     * contentLayout is ctMainContainer, and bottomBar is clCopyDelete, whose copy and delete texts
     * are tvBottomPrimary and tvBottomSecondary.
     */
    public final View contentLayout;
    public final View bottomBar;
    public final TextView tvBottomPrimary;
    public final TextView tvBottomSecondary;

    /**
     * The arguments are positional and many share a type, so the caller must pass them in exactly
     * this order; swapping two TextViews would still compile and bind the wrong view.
     */
    public FragmentInputEventBinding(ConstraintLayout rootView, ConstraintLayout clCalendarColor, ConstraintLayout clCopyDelete,
            ConstraintLayout clExpand, ConstraintLayout clMultipleDay, ConstraintLayout clNote, ConstraintLayout clNotification,
            ConstraintLayout clRepeatNotification, ConstraintLayout clTimeEvent, ConstraintLayout ctMainContainer,
            EditText etNote, EditText etPlace, EditText etTitle, EditText etUrl, ImageView ivClearPlace, ImageView ivClearTitle,
            ImageView ivClearUrl, ImageView ivClose, ImageView ivExpandOptionKeyboard, ImageView ivGoToPlace, ImageView ivGoToUrl,
            ImageView ivLens, ImageView ivThemeColor, RecyclerView rvEventColorOrder, RecyclerView rvTitleHistory,
            NestedScrollView scrollView, Switch swNotAllDay, TextView tvCopy, TextView tvDateEnd, TextView tvDateStart,
            TextView tvDelete, TextView tvMultipleDay, TextView tvOptionNotification, TextView tvSave, TextView tvTimeEnd,
            TextView tvTimeStart, TextView tvValueRepeat, View vLineAllDayStartTime, View vLineMultipleDay, View vLinePlaceUrl,
            View vLineStartEndTime, View vLineTitleColor) {
        this.rootView = rootView;
        this.clCalendarColor = clCalendarColor;
        this.clCopyDelete = clCopyDelete;
        this.clExpand = clExpand;
        this.clMultipleDay = clMultipleDay;
        this.clNote = clNote;
        this.clNotification = clNotification;
        this.clRepeatNotification = clRepeatNotification;
        this.clTimeEvent = clTimeEvent;
        this.ctMainContainer = ctMainContainer;
        this.etNote = etNote;
        this.etPlace = etPlace;
        this.etTitle = etTitle;
        this.etUrl = etUrl;
        this.ivClearPlace = ivClearPlace;
        this.ivClearTitle = ivClearTitle;
        this.ivClearUrl = ivClearUrl;
        this.ivClose = ivClose;
        this.ivExpandOptionKeyboard = ivExpandOptionKeyboard;
        this.ivGoToPlace = ivGoToPlace;
        this.ivGoToUrl = ivGoToUrl;
        this.ivLens = ivLens;
        this.ivThemeColor = ivThemeColor;
        this.rvEventColorOrder = rvEventColorOrder;
        this.rvTitleHistory = rvTitleHistory;
        this.scrollView = scrollView;
        this.swNotAllDay = swNotAllDay;
        this.tvCopy = tvCopy;
        this.tvDateEnd = tvDateEnd;
        this.tvDateStart = tvDateStart;
        this.tvDelete = tvDelete;
        this.tvMultipleDay = tvMultipleDay;
        this.tvOptionNotification = tvOptionNotification;
        this.tvSave = tvSave;
        this.tvTimeEnd = tvTimeEnd;
        this.tvTimeStart = tvTimeStart;
        this.tvValueRepeat = tvValueRepeat;
        this.vLineAllDayStartTime = vLineAllDayStartTime;
        this.vLineMultipleDay = vLineMultipleDay;
        this.vLinePlaceUrl = vLinePlaceUrl;
        this.vLineStartEndTime = vLineStartEndTime;
        this.vLineTitleColor = vLineTitleColor;

        // The aliases are assigned after the primary fields and copy the same references, so each
        // alias is the identical view instance, never a copy.
        edtTitle = etTitle;
        edtLocation = etPlace;
        edtMemo = etUrl;
        edtDescription = etNote;
        btnDone = tvSave;
        btnSave = tvSave;
        colorIcon = ivThemeColor;
        rvEventColor = rvEventColorOrder;
        // tvNotification is tvOptionNotification and tvSelectedDays is tvMultipleDay; text set
        // through either name shows on the same view.
        tvNotification = tvOptionNotification;
        btnRepeatOption = tvValueRepeat;
        tvSelectedDays = tvMultipleDay;
        placeLayout = etPlace;
        urlLayout = etUrl;
        layoutDateTime = clTimeEvent;
        layoutOptions = clCalendarColor;
        layoutAddNotification = clExpand;
        // Reads clNotification's parent once, at construction. If the row later moves, the field
        // keeps the old parent, and if the row has no parent yet, the cast of null leaves the
        // field null.
        layoutNotificationList = (View) clNotification.getParent();
        layoutMultipleDays = clMultipleDay;
        layoutSingleDay = vLineMultipleDay;
        btnEditDays = clMultipleDay;
        btnNotification = clNotification;
        btnRepeat = ivExpandOptionKeyboard;
        btnLocation = ivLens;
        btnHideKeyboard = ivLens;
        contentLayout = ctMainContainer;
        bottomBar = clCopyDelete;
        tvBottomPrimary = tvCopy;
        tvBottomSecondary = tvDelete;
    }

    /**
     * Returns ConstraintLayout, narrower than ViewBinding's View, which Java allows as a covariant
     * return.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentInputEventBinding bind(View root) {
        // The function's result is cast to this type without a check, so it must return a
        // FragmentInputEventBinding; any other type throws ClassCastException here.
        return (FragmentInputEventBinding) InputEventBindingFunction.INSTANCE.invoke(root);
    }
}
