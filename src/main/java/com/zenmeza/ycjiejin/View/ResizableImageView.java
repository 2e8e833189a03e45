/*
 * An ImageView that takes the width it is offered and sets its height from the drawable's
 * proportions, ignoring the height spec; without a drawable it measures like a plain ImageView.
 */
package com.zenmeza.ycjiejin.View;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class ResizableImageView extends ImageView {

    public ResizableImageView(Context context) {
        super(context);
    }

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();

        if(d!=null){
            // height follows the drawable's aspect ratio, rounded up
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Example: a width of 1080 and a 400 by 300 drawable give 1080 * 300 / 400 = 810.
            int height = (int) Math.ceil((float) width * (float) d.getIntrinsicHeight() / d.getIntrinsicWidth());
            setMeasuredDimension(width, height);
        }else{
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
