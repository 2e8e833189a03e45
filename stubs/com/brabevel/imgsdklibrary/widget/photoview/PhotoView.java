/*
 * Stand-in for the maker's picture library (com.brabevel.imgsdklibrary): its zoomable picture
 * view, the same view as the UI kit's stand-in (pinch or double tap to zoom, drag to move).
 */
package com.brabevel.imgsdklibrary.widget.photoview;

import android.content.Context;
import android.util.AttributeSet;

public class PhotoView extends com.brabevel.yyviewsdklibrary.Dialog.photoview.PhotoView {

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
