/*
 * A title bar showing a text above a colored line, with the text, its color and the line color
 * read from XML attributes; the defaults are black text and the accent color for the line.
 */
package com.zenmeza.ycjiejin.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmeza.ycjiejin.R;

public class MyTitleView extends LinearLayout {
    private TextView mTitle;
    private View mLine;

    /**
     * Does not inflate the layout, so setTitle does nothing on views made this way.
     */
    public MyTitleView(Context context) {
        super(context);
    }

    public MyTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MyTitleView);
        String name = ta.getString(R.styleable.MyTitleView_titleText);
        int titleColor = ta.getColor(R.styleable.MyTitleView_titleColor, Color.BLACK);
        int lineColor = ta.getColor(R.styleable.MyTitleView_lineColor,context.getResources().getColor(R.color.colorAccent));
        ta.recycle();

        View inflate = LayoutInflater.from(context).inflate(R.layout.view_line_title, this, true);
        mTitle = (TextView) inflate.findViewById(R.id.id_ll_title);
        mLine = inflate.findViewById(R.id.id_ll_view);
        mLine.setBackgroundColor(lineColor);
        mTitle.setTextColor(titleColor);
        // A missing titleText attribute yields null here, which leaves the title empty.
        mTitle.setText(name);
    }


    //设置标题
    public void setTitle(String title){
        if (mTitle != null){
            mTitle.setText(title);
        }
    }
}
