/*
 * Stand-in for the maker's UI kit (com.brabevel.yyviewsdklibrary): the round-cornered ImageView of
 * its layouts, which is the makeramen RoundedImageView (on the class path) under the kit's name.
 */
package com.brabevel.yyviewsdklibrary.View.roundedimageview;

import android.content.Context;
import android.util.AttributeSet;

public class RoundedImageView extends com.makeramen.roundedimageview.RoundedImageView {

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
