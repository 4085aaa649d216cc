package com.welvelix.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/** Check box whose state is also readable as the field {@link #checked}. */
public class ThCheckBox extends AppCompatCheckBox {
    public boolean checked;

    public ThCheckBox(Context context) {
        super(context);
    }

    public ThCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        super.setChecked(checked);
    }
}
