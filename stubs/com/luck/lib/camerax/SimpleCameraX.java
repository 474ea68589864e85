/*
 * Stands in for SimpleCameraX of PictureSelector's CameraX module (io.github.lucksiege:camerax v3.10.0:
 * its androidx.camera 1.2.0-alpha01 dependencies are not served). start() opens CaptureActivity for
 * a result, which has the device's camera app take a photo (or a video in video mode) and returns
 * its Uri in the "output" extra, where PictureSelector reads it. Android's capture intent has no
 * extras for rotation, frame rate, bit rate or the record timer, so those options change nothing;
 * the camera app shows its own preview, so no image engine is needed.
 */
package com.luck.lib.camerax;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.SelectMimeType;

public class SimpleCameraX {
    private int cameraMode;

    private SimpleCameraX() {
    }

    public static SimpleCameraX of() {
        return new SimpleCameraX();
    }

    public SimpleCameraX isAutoRotation(boolean autoRotation) {
        return this;
    }

    public SimpleCameraX setCameraMode(int cameraMode) {
        this.cameraMode = cameraMode;
        return this;
    }

    public SimpleCameraX setVideoFrameRate(int frameRate) {
        return this;
    }

    public SimpleCameraX setVideoBitRate(int bitRate) {
        return this;
    }

    public SimpleCameraX isDisplayRecordChangeTime(boolean display) {
        return this;
    }

    public SimpleCameraX setImageEngine(CameraImageEngine engine) {
        return this;
    }

    public void start(Context context, Fragment fragment, int requestCode) {
        Intent intent = new Intent(context, CaptureActivity.class)
                .putExtra(CaptureActivity.EXTRA_VIDEO, cameraMode == SelectMimeType.TYPE_VIDEO);
        fragment.startActivityForResult(intent, requestCode);
    }
}
