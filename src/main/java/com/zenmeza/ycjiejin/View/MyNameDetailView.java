package com.zenmeza.ycjiejin.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import java.util.Arrays;

/**
 * Settings row: a name on the left, a detail text, and either a switch or an arrow on the right.
 * The children are built in code. The layout may give the name as android:text, the detail as
 * android:hint, and a switch row as android:checkable="true" (start state android:checked);
 * a row also becomes a switch row once setChecked is called.
 * Tapping the row reports onItemClick; only the user's own toggle of the switch reports onChecked,
 * not setChecked.
 */
public class MyNameDetailView extends LinearLayout {
    private TextView mName;
    private TextView mDetail;
    private Switch mSwitch;
    private TextView mArrow;
    private onItemClickListener mOnItemClickListener;
    private boolean mSetByCode;

    public MyNameDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(dp(50));
        setPadding(dp(15), dp(10), dp(15), dp(10));

        mName = new TextView(context);
        mName.setTextColor(Color.BLACK);
        mName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        addView(mName, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        mDetail = new TextView(context);
        mDetail.setTextColor(Color.GRAY);
        mDetail.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mDetail.setVisibility(GONE);
        addView(mDetail, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mSwitch = new Switch(context);
        mSwitch.setVisibility(GONE);
        LayoutParams switchParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        switchParams.leftMargin = dp(10);
        addView(mSwitch, switchParams);

        mArrow = new TextView(context);
        mArrow.setText(">");
        mArrow.setTextColor(Color.GRAY);
        mArrow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mArrow.setPadding(dp(10), 0, 0, 0);
        addView(mArrow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        if (attrs != null) {
            int[] ids = {android.R.attr.text, android.R.attr.hint, android.R.attr.checkable, android.R.attr.checked};
            Arrays.sort(ids);
            TypedArray ta = context.obtainStyledAttributes(attrs, ids);
            CharSequence name = ta.getText(Arrays.binarySearch(ids, android.R.attr.text));
            CharSequence detail = ta.getText(Arrays.binarySearch(ids, android.R.attr.hint));
            boolean checkable = ta.getBoolean(Arrays.binarySearch(ids, android.R.attr.checkable), false);
            boolean checked = ta.getBoolean(Arrays.binarySearch(ids, android.R.attr.checked), false);
            ta.recycle();
            if (name != null) {
                mName.setText(name);
            }
            if (!TextUtils.isEmpty(detail)) {
                setDetail(detail.toString());
            }
            if (checkable) {
                setChecked(checked);
            }
        }

        mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!mSetByCode && mOnItemClickListener != null) {
                    mOnItemClickListener.onChecked(isChecked);
                }
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v);
                }
            }
        });
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    //详情描述
    public void setDetail(String detail) {
        mDetail.setText(detail);
        mDetail.setVisibility(TextUtils.isEmpty(detail) ? GONE : VISIBLE);
    }

    //设置开关状态（不回调 onChecked）
    public void setChecked(boolean checked) {
        mSwitch.setVisibility(VISIBLE);
        mArrow.setVisibility(GONE);
        mSetByCode = true;
        mSwitch.setChecked(checked);
        mSetByCode = false;
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        void onItemClick(View view);

        void onChecked(boolean isChecked);
    }
}
