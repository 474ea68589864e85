/*
 * Stands in for ShapeView's (com.hjq:shapeview, not served) ShapeEditText: an AppCompatEditText that draws its background
 * through getShapeDrawableBuilder().
 */
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.hjq.shape.builder.ShapeDrawableBuilder;

public class ShapeEditText extends AppCompatEditText {
    private final ShapeDrawableBuilder shapeDrawableBuilder;

    public ShapeEditText(Context context) {
        super(context);
        shapeDrawableBuilder = new ShapeDrawableBuilder(this);
    }

    public ShapeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ShapeView reads its shape_ attributes from attrs into the builder; this stub passes only
        // the view.
        shapeDrawableBuilder = new ShapeDrawableBuilder(this);
    }

    public ShapeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shapeDrawableBuilder = new ShapeDrawableBuilder(this);
    }

    public ShapeDrawableBuilder getShapeDrawableBuilder() {
        return shapeDrawableBuilder;
    }
}
