/*
 * Stand-in for the maker's watermark library (com.brabevel.yywaterimgviewlibrary): a drawable that
 * fills its bounds with the given lines of text, repeated in rows and turned by the given angle.
 */
package com.brabevel.yywaterimgviewlibrary.Core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import java.util.List;

public class YYWaterMarkBg extends Drawable {

    private final List<String> mLabels;
    private final int mDegree;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public YYWaterMarkBg(Context context, List<String> labels, int degree, int fontSize) {
        mLabels = labels;
        mDegree = degree;
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, fontSize,
                context.getResources().getDisplayMetrics()));
    }

    public void setFontColor(int color) {
        mPaint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        if (width == 0 || height == 0 || mLabels.isEmpty()) {
            return;
        }
        float lineHeight = mPaint.getTextSize() * 1.5f;
        float textWidth = 0;
        for (String label : mLabels) {
            textWidth = Math.max(textWidth, mPaint.measureText(label == null ? "" : label));
        }
        float stepX = textWidth + mPaint.getTextSize() * 2;
        float stepY = lineHeight * (mLabels.size() + 1);
        int diagonal = (int) Math.sqrt(width * width + height * height);
        canvas.save();
        canvas.rotate(-mDegree, bounds.centerX(), bounds.centerY());
        for (float y = bounds.centerY() - diagonal; y < bounds.centerY() + diagonal; y += stepY) {
            for (float x = bounds.centerX() - diagonal; x < bounds.centerX() + diagonal; x += stepX) {
                for (int i = 0; i < mLabels.size(); i++) {
                    String label = mLabels.get(i);
                    canvas.drawText(label == null ? "" : label, x, y + i * lineHeight, mPaint);
                }
            }
        }
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
