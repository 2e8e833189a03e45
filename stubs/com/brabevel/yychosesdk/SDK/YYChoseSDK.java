/*
 * Stand-in for the maker's picture chooser (com.brabevel.yychosesdk): takes a picture with the
 * camera or lets the user choose pictures, through the picture library stand-in
 * (com.brabevel.imgsdklibrary.PhotoSDK.YYImgSDK: system camera / ACTION_GET_CONTENT), and hands
 * the files over as Photos; no picture (cancelled, or no screen to open the picker from) is a
 * cancel.
 */
package com.brabevel.yychosesdk.SDK;

import android.content.Context;

import com.brabevel.imgsdklibrary.PhotoSDK.YYImgSDK;
import com.brabevel.imgsdklibrary.data.ImageBean;
import com.brabevel.yychosesdk.models.album.entity.Photo;

import java.util.ArrayList;
import java.util.List;

public class YYChoseSDK {

    public interface OnSelectListener {
        void onResult(ArrayList<Photo> photoList, boolean isOriginal);

        void onCancel();
    }

    private final Context mContext;

    private YYChoseSDK(Context context) {
        mContext = context;
    }

    public static YYChoseSDK getInstance(Context context) {
        return new YYChoseSDK(context);
    }

    public void camera(OnSelectListener listener) {
        YYImgSDK.getInstance(mContext).camera(null, result(listener));
    }

    public void chosePic(boolean showCamera, int maxNum, OnSelectListener listener) {
        YYImgSDK.getInstance(mContext).chosePic(null, showCamera, maxNum, result(listener));
    }

    private static YYImgSDK.OnPicListener result(final OnSelectListener listener) {
        return new YYImgSDK.OnPicListener() {
            @Override
            public void result(boolean success, String msg, List<ImageBean> list) {
                ArrayList<Photo> photos = new ArrayList<>();
                if (success && list != null) {
                    for (ImageBean bean : list) {
                        photos.add(new Photo(bean.getImagePath()));
                    }
                }
                if (photos.isEmpty()) {
                    listener.onCancel();
                } else {
                    listener.onResult(photos, true);
                }
            }
        };
    }
}
