/*
 * Stand-in for the OpenCV add-on's screen-recording tracker (org.opencv.ImgSDK): plain stand-in.
 * Screen recording is not rebuilt and nothing in the app starts one, so none is ever in progress;
 * destroying reports that there was nothing to finish.
 */
package org.opencv.ImgSDK;

public class TrackSDK {
    private static final TrackSDK sInstance = new TrackSDK();

    public interface OnDestroyRecordListener {
        void result(boolean isComplete, String errorDetail);
    }

    private TrackSDK() {
    }

    public static TrackSDK getInstance() {
        return sInstance;
    }

    public boolean isRecording() {
        return false;
    }

    public void destroyRecording(OnDestroyRecordListener listener) {
        listener.result(false, "no recording in progress");
    }
}
