/*
 * Stands in for Scanner's (com.github.shouzhong:Scanner, not served) ScannerView, a camera view that
 * decodes QR codes. There is no camera here: the view shows nothing and the callback is never called.
 */
package com.shouzhong.scanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ScannerView extends FrameLayout {
    private Callback callback;

    public ScannerView(Context context) {
        super(context);
    }

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Receives the text of each code the camera reads. */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Empty here, whereas Scanner's view starts the camera in onResume and releases it in onPause.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public interface Callback {
        void result(String text);
    }
}
