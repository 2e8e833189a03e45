/*
 * Stand-in for OpenCV's OpenCVLoader (org.opencv.android): the image matching of this build is
 * plain Java (org.opencv.SDK.OpenCVUtils), so there is no native library to load and loading
 * always succeeds.
 */
package org.opencv.android;

import android.content.Context;

public class OpenCVLoader {
    public static final String OPENCV_VERSION_3_0_0 = "3.0.0";

    public static boolean initDebug() {
        return true;
    }

    public static boolean initAsync(String version, Context appContext, LoaderCallbackInterface callback) {
        callback.onManagerConnected(LoaderCallbackInterface.SUCCESS);
        return true;
    }
}
