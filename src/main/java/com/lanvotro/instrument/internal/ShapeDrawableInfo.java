package com.lanvotro.instrument.internal;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;

/** @see android.graphics.drawable.ShapeDrawable */
final class ShapeDrawableInfo extends ScreenState {

    /**
     * Only the paint color is captured; a drawable that is not a ShapeDrawable fails the cast and
     * throws out of the constructor.
     */
    public ShapeDrawableInfo(Drawable drawable) {
        ShapeDrawable shapeDrawable = (ShapeDrawable) drawable;

        Paint paint = shapeDrawable.getPaint();
        if (paint != null) {
            this.state = paint.getColor();
        }
    }
}
