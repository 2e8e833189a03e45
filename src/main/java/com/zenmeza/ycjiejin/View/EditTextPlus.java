/*
 * Edit field that shows a clear icon at its right end while it holds text, and empties itself when
 * that icon is tapped. A text watcher toggles the icon, and a touch listener tests each tap
 * against the icon's area.
 */
package com.zenmeza.ycjiejin.View;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zenmeza.ycjiejin.Base.MyApp;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Util.DpUtil;

public class EditTextPlus extends AppCompatEditText {

    /**
     * Right-hand compound drawable, sized 40 by 40 px in init and tinted with
     * R.color.detail_color.
     */
    private Drawable clearIcon;

    public EditTextPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        clearIcon = ContextCompat.getDrawable(getContext(), R.drawable.clear_edit);
        if (clearIcon != null) {
            clearIcon.setBounds(0, 0, 40, 40);
            clearIcon.setTint(ContextCompat.getColor(getContext(), R.color.detail_color));
            // Starts hidden; afterTextChanged shows it once the text length is above zero.
            setClearIconVisible(false);
        }

        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setClearIconVisible(s.length() > 0);
            }
        });

        setOnTouchListener((View v, MotionEvent event) -> {
            // Index 2 is the right drawable, so taps only clear the text while the icon is shown.
            if (getCompoundDrawables()[2] != null) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Hit area is the width of the 40 px bounds set above, measured in from the
                    // right padding.
                    if (event.getX() >= (getWidth() - getPaddingRight() - clearIcon.getBounds().width())) {
                        setText("");
                        return true; // Consume the event
                    }
                }
            }
            return false;
        });
        // Applies 5 dp padding to every side, replacing any padding from the layout XML.
        setPadding(DpUtil.dip2px(MyApp.getContext(), 5), DpUtil.dip2px(MyApp.getContext(), 5), DpUtil.dip2px(MyApp.getContext(), 5), DpUtil.dip2px(MyApp.getContext(), 5));
    }

    private void setClearIconVisible(boolean visible) {
        // Keeps the left, top and bottom drawables and swaps only the right one.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1],
                visible ? clearIcon : null, getCompoundDrawables()[3]);
    }

}
