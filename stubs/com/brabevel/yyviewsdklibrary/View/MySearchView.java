/*
 * Stand-in for the maker's UI kit (com.brabevel.yyviewsdklibrary): a search box built in code, an
 * input field and a search button. Each edit reports the text through change(); the button or the
 * keyboard's search key reports it through onclick().
 */
package com.brabevel.yyviewsdklibrary.View;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MySearchView extends LinearLayout {

    public interface OnTextChangeListener {
        void change(String text);

        void onclick(String text);
    }

    private final EditText mInput;
    private OnTextChangeListener mListener;

    public MySearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        int height = (int) (40 * density);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFF2F2F2);
        bg.setCornerRadius(height / 2f);
        setBackground(bg);
        setPadding((int) (12 * density), 0, 0, 0);

        mInput = new EditText(context);
        mInput.setSingleLine(true);
        mInput.setBackground(null);
        mInput.setTextColor(Color.BLACK);
        mInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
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
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        addView(mInput, new LayoutParams(0, height, 1));

        ImageView button = new ImageView(context);
        button.setImageResource(android.R.drawable.ic_menu_search);
        button.setScaleType(ImageView.ScaleType.CENTER);
        button.setContentDescription("search");
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        addView(button, new LayoutParams(height, height));
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        mListener = listener;
    }

    private void search() {
        if (mListener != null) {
            mListener.onclick(mInput.getText().toString());
        }
    }
}
