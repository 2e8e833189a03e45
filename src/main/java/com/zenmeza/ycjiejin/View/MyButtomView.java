package com.zenmeza.ycjiejin.View;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Bottom bar of a dialog or selection mode: cancel on the left, a title in the middle and the
 * sure button on the right. The children are built in code.
 */
public class MyButtomView extends LinearLayout {
    private TextView mTvCancel;
    private TextView mTvTitle;
    private TextView mTvSure;
    private onItemClickListener mOnItemClickListener;

    public MyButtomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(10);

        mTvCancel = createText(context, "取消", Color.GRAY, padding);
        mTvTitle = createText(context, "", Color.BLACK, padding);
        mTvTitle.setGravity(Gravity.CENTER);
        mTvSure = createText(context, "确定", Color.rgb(0x30, 0x7F, 0xF5), padding);

        addView(mTvCancel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(mTvTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(mTvSure, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mTvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onCancelClick(v);
                }
            }
        });
        mTvSure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onSureClick(v);
                }
            }
        });
    }

    private TextView createText(Context context, String text, int color, int padding) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(color);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setPadding(padding * 2, padding, padding * 2, padding);
        textView.setSingleLine(true);
        return textView;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    //设置标题
    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    //设置确定按钮的文字
    public void setTvSure(String text) {
        mTvSure.setText(text);
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        void onCancelClick(View view);

        void onSureClick(View view);
    }
}
