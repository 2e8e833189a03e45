/*
 * Switches the camera torch on and off, and keeps its own on/off flag so that a repeated open or
 * close returns at once. From API 23 up it sets torch mode on camera id "0" through CameraManager.
 * Below that it opens the legacy Camera, sets the torch flash mode and starts a preview, then
 * stops and releases that camera on close.
 */
package com.zenmeza.ycjiejin.BallSDK;

import android.content.Context;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Build;

public class FlashUtils {
    private Context context;

    public FlashUtils(Context context) {
        // The CameraManager is obtained only from API 21 up. It is used only on the API 23+ paths,
        // so it is non-null wherever it is called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        }
        this.context = context;
    }

    private CameraManager manager;
    private Camera mCamera = null;
    /**
     * Records the last successful open() or close() call. It does not reflect the hardware,
     * because open() sets it to true even when setTorchMode throws and the exception is only
     * printed.
     */
    private boolean status = false;

    @SuppressWarnings("deprecation")
    public void open() {
        if (status) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                manager.setTorchMode("0", true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Scans the system feature list for the camera-flash feature. If the feature is
            // absent, no camera is opened, yet status still becomes true below.
            FeatureInfo[] featuresList = context.getPackageManager().getSystemAvailableFeatures();
            for (FeatureInfo f : featuresList) {
                if (PackageManager.FEATURE_CAMERA_FLASH.equals(f.name)) { // 判断设备是否支持闪光灯
                    // Reuses an already opened camera, so a second match in the feature loop does
                    // not open it twice.
                    if (null == mCamera) {
                        mCamera = Camera.open();
                    }
                    Camera.Parameters parameters = mCamera.getParameters();
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    mCamera.setParameters(parameters);
                    mCamera.startPreview();
                }
            }
        }
        status = true;
    }

    @SuppressWarnings("deprecation")
    public void close() {
        if (!status) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                manager.setTorchMode("0", false);
            } catch (CameraAccessException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else {
            // A null mCamera means the legacy path never opened a camera, so there is nothing to
            // stop or release.
            if (mCamera != null) {
                mCamera.stopPreview();
                mCamera.release();
                mCamera = null;
            }
        }
        status = false;
    }

    /**
     * Toggles based on the cached flag. A device that was never switched on through this instance
     * is treated as off.
     */
    public void converse() {
        if (status) {
            close();
        } else {
            open();
        }
    }

    public boolean getState() {
        return status;
    }
}
