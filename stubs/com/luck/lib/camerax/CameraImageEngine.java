/* Stands in for the image engine of PictureSelector's CameraX module (io.github.lucksiege:camerax, whose androidx.camera 1.2.0-alpha01 is not served). */
package com.luck.lib.camerax;

import android.content.Context;
import android.widget.ImageView;

public interface CameraImageEngine {
    void loadImage(Context context, String url, ImageView imageView);
}
