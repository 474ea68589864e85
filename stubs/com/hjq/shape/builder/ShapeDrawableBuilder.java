/*
 * Stands in for ShapeView's (com.hjq:shapeview, not served) ShapeDrawableBuilder: the shape that a
 * Shape* view draws as its background. It starts from the background the layout gave the view: a
 * shape drawable is kept (with its corners and stroke), a plain colour becomes the fill of a
 * rectangle. setSolidColor changes the fill; intoBackground() puts the shape on the view.
 */
package com.hjq.shape.builder;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ShapeDrawableBuilder {
    private final View view;
    private final GradientDrawable shape;
    private Integer solidColor;

    /**
     * ShapeView builds the shape from the view's shape_ attributes; this stub ignores them and
     * starts from the current background.
     */
    public ShapeDrawableBuilder(View view) {
        this.view = view;
        Drawable background = view.getBackground();
        if (background instanceof GradientDrawable) {
            shape = (GradientDrawable) background.mutate();
        } else {
            shape = new GradientDrawable();
            if (background instanceof ColorDrawable) {
                solidColor = ((ColorDrawable) background).getColor();
                intoBackground();
            }
        }
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        solidColor = color;
        return this;
    }

    public void intoBackground() {
        if (solidColor != null) shape.setColor(solidColor);
        view.setBackground(shape);
    }
}
