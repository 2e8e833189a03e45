package com.zenmeza.ycjiejin.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.zenmeza.ycjiejin.R;

import java.util.Locale;

/**
 * Two-digit wheel for one part of an "HH:MM:SS" time. A picker with one of the hour ids runs
 * 00-23, any other 00-59.
 */
public class TextConfigNumberPicker extends NumberPicker {

    public TextConfigNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        int id = getId();
        boolean isHour = id == R.id.id_picker_hour || id == R.id.id_picker_hour_start || id == R.id.id_picker_hour_end;
        setMinValue(0);
        setMaxValue(isHour ? 23 : 59);
        setFormatter(new Formatter() {
            @Override
            public String format(int value) {
                return String.format(Locale.US, "%02d", value);
            }
        });
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    //显示传入的值，如 "08"
    public void showValue(String value) {
        try {
            int number = Integer.parseInt(value.trim());
            if (number >= getMinValue() && number <= getMaxValue()) {
                setValue(number);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //当前选中的两位数值
    public String getNowValue() {
        return String.format(Locale.US, "%02d", getValue());
    }
}
