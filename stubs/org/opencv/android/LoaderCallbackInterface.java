/*
 * Stand-in for OpenCV's Android loader callback interface (org.opencv.android): the status codes
 * and the connect callback the app's loader callback implements.
 */
package org.opencv.android;

public interface LoaderCallbackInterface {
    int SUCCESS = 0;

    void onManagerConnected(int status);
}
