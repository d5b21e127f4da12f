package com.lanvotro.instrument.internal;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RelativeCornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;

/** @see com.google.android.material.button.MaterialButton */
final class MaterialButtonInfo extends ScreenState {

    public MaterialButtonInfo(View view, Drawable background) {
        try {
            MaterialShapeDrawable shape = (MaterialShapeDrawable) background;

            // Fill color comes from the shape drawable's default color; null leaves state as it
            // was.
            ColorStateList colorStateList = shape.getFillColor();
            if (colorStateList != null) {
                this.state = colorStateList.getDefaultColor();
            }

            // Border, only available in MaterialButton
            if (ActivityUtils.isMaterialButton(view)) {
                MaterialButton button = (MaterialButton) view;

                // Stroke color is looked up only for a positive stroke width, using the enabled
                // state with the default color as fallback.
                this.bandwidth = button.getStrokeWidth();
                if (bandwidth > 0) {
                    ColorStateList strokeColor = button.getStrokeColor();
                    if (strokeColor != null) {
                        this.width = strokeColor.getColorForState(new int[]{android.R.attr.state_enabled},
                                strokeColor.getDefaultColor());
                    }
                }

                // Corner Radius
                this.brightness = button.getCornerRadius();
            }

            ShapeAppearanceModel appearanceModel = shape.getShapeAppearanceModel();
            // The shape model's corner is consulted only when no radius was found on the button; a
            // relative size is scaled by the view height, e.g. 0.5 at 48 px gives 24.
            if (brightness == 0) {
                CornerSize model = appearanceModel.getTopLeftCornerSize();
                if (model instanceof AbsoluteCornerSize) {
                    this.brightness = (int) ((AbsoluteCornerSize) model).getCornerSize();
                } else if (model instanceof RelativeCornerSize) {
                    // A zero height before layout yields a radius of 0.
                    this.brightness = (int) (((RelativeCornerSize) appearanceModel.getTopLeftCornerSize()).getRelativePercent() * view.getHeight());
                }
            }
        } catch (Throwable ex) {
            // ignore
        }
    }
}
