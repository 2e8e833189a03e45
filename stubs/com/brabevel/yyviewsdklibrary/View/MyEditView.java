/*
 * Stand-in for the maker's UI kit (com.brabevel.yyviewsdklibrary): an input box built in code.
 * Each edit reports the text through change(); the keyboard's done key reports it through
 * onclick(); setText fills it.
 */
package com.brabevel.yyviewsdklibrary.View;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MyEditView extends LinearLayout {

    public interface OnTextChangeListener {
        void change(String text);

        void onclick(String text);
    }

    private final EditText mInput;
    private OnTextChangeListener mListener;

    public MyEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFF2F2F2);
        bg.setCornerRadius(8 * density);
        setBackground(bg);
        mInput = new EditText(context);
        mInput.setSingleLine(true);
        mInput.setBackground(null);
        mInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        mInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mListener != null) {
                    mListener.change(s.toString());
                }
            }
        });
        mInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (mListener != null) {
                    mListener.onclick(mInput.getText().toString());
                }
                return true;
            }
        });
        addView(mInput, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        mListener = listener;
    }

    public void setText(String text) {
        mInput.setText(text);
    }
}
