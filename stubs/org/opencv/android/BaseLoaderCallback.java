/*
 * Stand-in for OpenCV's BaseLoaderCallback (org.opencv.android): the base the app's loader callback
 * extends; the app handles every status itself.
 */
package org.opencv.android;

import android.content.Context;

public abstract class BaseLoaderCallback implements LoaderCallbackInterface {

    public BaseLoaderCallback(Context appContext) {
    }
}
