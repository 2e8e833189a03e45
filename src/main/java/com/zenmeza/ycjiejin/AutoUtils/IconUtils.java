/*
 * Loads icons into rounded image views through Glide, always using the MyApp application context
 * rather than the view's own. Each method falls back to a bundled drawable when its input is empty
 * or null, and otherwise loads the given source. Any Exception thrown while starting the load is
 * caught and its stack trace printed, so it never reaches the caller.
 */
package com.zenmeza.ycjiejin.AutoUtils;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.zenmeza.ycjiejin.Base.MyApp;
import com.zenmeza.ycjiejin.Execute.ExecuteType;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Util.ImgUtil;
import com.brabevel.yyviewsdklibrary.View.roundedimageview.RoundedImageView;

/**
 * 设置图标
 */
public class IconUtils {

    public static void setAutoIcon(RoundedImageView autoImage, String autoIcon) {
        try {
            // TextUtils.isEmpty is true for both null and "", so either value shows icon_small.
            if (TextUtils.isEmpty(autoIcon)) {
                Glide.with(MyApp.getContext())
                        .load(R.drawable.icon_small)
                        .into(autoImage);
            } else {
                Glide.with(MyApp.getContext())
                        .load(ImgUtil.stringToBitMap(autoIcon))
                        .into(autoImage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setExecuteIcon(RoundedImageView executeImage, ExecuteType executeType) {
        try {
            if (executeType == null) {
                Glide.with(MyApp.getContext())
                        .load(R.drawable.ex_hand)
                        .into(executeImage);
            } else {
                Glide.with(MyApp.getContext())
                        .load(executeType.getImg())
                        .into(executeImage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
