package com.aigestudio.wheelpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stands in for AigeStudio's WheelPicker view (com.aigestudio.wheelpicker, not on Maven Central).
 * Holds what app.calendar.dialog.WheelPickerDialog sets (data, selected colour and position, the
 * selection listener); the stand-in draws nothing. f = setSelectedItemPosition(position, animated).
 */
public class WheelPicker extends View {
    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private java.util.List<?> data = new java.util.ArrayList<>();
    private int selectedItemTextColor;
    private int selectedItemPosition;
    private OnItemSelectedListener onItemSelectedListener;

    public java.util.List<?> getData() { return data; }
    public void setData(java.util.List<?> data) { this.data = data; }
    public void setSelectedItemTextColor(int color) { selectedItemTextColor = color; }
    public void setOnItemSelectedListener(OnItemSelectedListener listener) { onItemSelectedListener = listener; }
    public int getSelectedItemPosition() { return selectedItemPosition; }
    public void f(int position, boolean animated) { selectedItemPosition = position; }
}
