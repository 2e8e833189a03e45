/*
 * Stand-in for the maker's UI kit (com.brabevel.yyviewsdklibrary): the title bar of its screens,
 * built in code: a back arrow, the title (the activity's own title until setTitle) and a menu
 * button, each reported to the listener when tapped.
 */
package com.brabevel.yyviewsdklibrary.View;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class TitleBarView extends FrameLayout {

    public interface onItemClickListener {
        void onBackClick(View view);

        void onMenuClick(View view);

        void onTitleClick(View view);
    }

    private final TextView mTitle;
    private final ImageView mMenu;
    private onItemClickListener mListener;

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int height = dp(48);
        setMinimumHeight(height);
        setBackgroundColor(Color.WHITE);

        ImageView back = new ImageView(context);
        back.setImageResource(android.R.drawable.ic_menu_revert);
        back.setScaleType(ImageView.ScaleType.CENTER);
        back.setContentDescription("back");
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onBackClick(v);
                }
            }
        });
        addView(back, new LayoutParams(height, height, Gravity.START | Gravity.CENTER_VERTICAL));

        mTitle = new TextView(context);
        mTitle.setTextColor(Color.BLACK);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitle.setSingleLine(true);
        mTitle.setGravity(Gravity.CENTER);
        if (context instanceof Activity) {
            mTitle.setText(((Activity) context).getTitle());
        }
        mTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onTitleClick(v);
                }
            }
        });
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.CENTER);
        titleParams.leftMargin = height;
        titleParams.rightMargin = height;
        addView(mTitle, titleParams);

        mMenu = new ImageView(context);
        mMenu.setImageResource(android.R.drawable.ic_menu_more);
        mMenu.setScaleType(ImageView.ScaleType.CENTER);
        mMenu.setContentDescription("menu");
        mMenu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onMenuClick(v);
                }
            }
        });
        addView(mMenu, new LayoutParams(height, height, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        mListener = listener;
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void showTvMenu(boolean show) {
        mMenu.setVisibility(show ? VISIBLE : GONE);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
