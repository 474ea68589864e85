/*
 * Part of the SimpleCameraX stand-in (io.github.lucksiege:camerax, not served): a screen without a
 * view that creates a MediaStore entry, has the device's camera app take the photo or video into it,
 * and returns RESULT_OK with the entry's Uri in the "output" extra (or RESULT_CANCELED, the empty
 * entry removed).
 */
package com.luck.lib.camerax;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

public class CaptureActivity extends Activity {
    static final String EXTRA_VIDEO = "com.luck.lib.camerax.video";
    private static final int REQUEST_CAPTURE = 1;
    private Uri output;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            output = savedInstanceState.getParcelable(MediaStore.EXTRA_OUTPUT);
            return;
        }
        boolean video = getIntent().getBooleanExtra(EXTRA_VIDEO, false);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, (video ? "VID_" : "IMG_") + System.currentTimeMillis());
        values.put(MediaStore.MediaColumns.MIME_TYPE, video ? "video/mp4" : "image/jpeg");
        output = getContentResolver().insert(video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent capture = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, output)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivityForResult(capture, REQUEST_CAPTURE);
        } catch (ActivityNotFoundException | SecurityException e) {
            finishWith(RESULT_CANCELED);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(MediaStore.EXTRA_OUTPUT, output);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAPTURE) finishWith(resultCode);
    }

    private void finishWith(int resultCode) {
        if (resultCode == RESULT_OK && output != null) {
            setResult(RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, output));
        } else {
            if (output != null) getContentResolver().delete(output, null, null);
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
