package com.aigestudio.wheelpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stands in for AigeStudio's WheelPicker view (com.aigestudio.wheelpicker, not on Maven Central).
 * Only its type is named (app.binding.WheelPickerItemBinding); no member is called.
 */
public class WheelPicker extends View {
    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
