/*
 * Stand-in for the OpenCV add-on's screen-recording tracker (org.opencv.ImgSDK): plain stand-in.
 * Screen recording is not rebuilt and nothing in the app starts one, so none is ever in progress;
 * destroying reports that there was nothing to finish.
 */
package org.opencv.ImgSDK;

public class TrackSDK {
    private static final TrackSDK sInstance = new TrackSDK();
    private volatile boolean mRecording;

    public interface OnDestroyRecordListener {
        void result(boolean isComplete, String errorDetail);
    }

    private TrackSDK() {
    }

    public static TrackSDK getInstance() {
        return sInstance;
    }

    public boolean isRecording() {
        return mRecording;
    }

    public void destroyRecording(OnDestroyRecordListener listener) {
        boolean wasRecording = mRecording;
        mRecording = false;
        if (listener != null) {
            listener.result(wasRecording, wasRecording ? "" : "no recording in progress");
        }
    }
}
