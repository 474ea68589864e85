/*
 * Stands in for UCrop of PictureSelector's uCrop fork (io.github.lucksiege:ucrop, not served):
 * of(source, destination, dataSource).withOptions(options).start(context, fragment, requestCode)
 * opens UCropActivity for a result; the result carries the extras PictureSelector reads (output Uri,
 * size, offset, aspect ratio; the error on failure).
 */
package com.yalantis.ucrop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class UCrop {
    public static final int RESULT_ERROR = 96;
    public static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_OUTPUT_CROP_ASPECT_RATIO = "com.yalantis.ucrop.CropAspectRatio";
    public static final String EXTRA_OUTPUT_IMAGE_WIDTH = "com.yalantis.ucrop.ImageWidth";
    public static final String EXTRA_OUTPUT_IMAGE_HEIGHT = "com.yalantis.ucrop.ImageHeight";
    public static final String EXTRA_OUTPUT_OFFSET_X = "com.yalantis.ucrop.OffsetX";
    public static final String EXTRA_OUTPUT_OFFSET_Y = "com.yalantis.ucrop.OffsetY";
    public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";

    private final Bundle extras = new Bundle();

    private UCrop(Uri source, Uri destination) {
        extras.putParcelable(EXTRA_INPUT_URI, source);
        extras.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    /** dataSource lists the other picked images, which the fork's screen shows in a strip; this crop screen shows only the source. */
    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination);
    }

    public UCrop withOptions(Options options) {
        extras.putAll(options.bundle);
        return this;
    }

    /** The crop screen here decodes the image itself, so the engine is not needed. */
    public UCrop setImageEngine(UCropImageEngine engine) {
        return this;
    }

    public void start(Context context, Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent(context, UCropActivity.class).putExtras(extras), requestCode);
    }

    public static class Options {
        static final String QUALITY = "com.yalantis.ucrop.CompressionQuality";
        static final String FORMAT = "com.yalantis.ucrop.CompressionFormatName";
        static final String CIRCLE = "com.yalantis.ucrop.CircleDimmedLayer";
        static final String GRID = "com.yalantis.ucrop.ShowCropGrid";
        static final String WIDGET_COLOR = "com.yalantis.ucrop.UcropToolbarWidgetColor";
        static final String STATUS_BAR_COLOR = "com.yalantis.ucrop.StatusBarColor";
        static final String TOOLBAR_COLOR = "com.yalantis.ucrop.ToolbarColor";
        static final String RATIO_X = "com.yalantis.ucrop.AspectRatioX";
        static final String RATIO_Y = "com.yalantis.ucrop.AspectRatioY";
        final Bundle bundle = new Bundle();

        public void setCompressionQuality(int quality) {
            bundle.putInt(QUALITY, quality);
        }

        public void setCompressionFormat(Bitmap.CompressFormat format) {
            bundle.putString(FORMAT, format.name());
        }

        /** The crop frame of this stand-in is fixed to the aspect ratio; there is no free-style mode to turn on. */
        public void setFreeStyleCropEnabled(boolean enabled) {
        }

        /** The crop screen of this stand-in has no bottom controls. */
        public void setHideBottomControls(boolean hide) {
        }

        public void setCircleDimmedLayer(boolean circle) {
            bundle.putBoolean(CIRCLE, circle);
        }

        public void setShowCropGrid(boolean show) {
            bundle.putBoolean(GRID, show);
        }

        public void setToolbarWidgetColor(int color) {
            bundle.putInt(WIDGET_COLOR, color);
        }

        public void setStatusBarColor(int color) {
            bundle.putInt(STATUS_BAR_COLOR, color);
        }

        public void setToolbarColor(int color) {
            bundle.putInt(TOOLBAR_COLOR, color);
        }

        public void withAspectRatio(float x, float y) {
            bundle.putFloat(RATIO_X, x);
            bundle.putFloat(RATIO_Y, y);
        }

        /** The frame of this stand-in is not zoomed, so there is no zoom limit to set. */
        public void setMaxScaleMultiplier(float multiplier) {
        }
    }
}
