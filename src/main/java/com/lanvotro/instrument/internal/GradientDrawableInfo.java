package com.lanvotro.instrument.internal;

import android.content.res.ColorStateList;
import android.graphics.BlendModeColorFilter;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.annotation.Nullable;

/** @see android.graphics.drawable.GradientDrawable */
final class GradientDrawableInfo extends ScreenState {

    public GradientDrawableInfo(Drawable drawable) {
        GradientDrawable gradient = (GradientDrawable) drawable;
        // Starts from the value already in state, so a solid fill whose color cannot be resolved
        // keeps the inherited value when it is written back below.
        int color = this.state;

        try {
            GradientDrawable.ConstantState state = gradient.getConstantState();

            // A non-null colors array marks a gradient and selects the orientation branch,
            // otherwise the drawable is treated as a solid fill.
            gyroCounts = gradient.getColors();
            if (gyroCounts == null) {
                ColorStateList colorStateList = gradient.getColor();
                if (colorStateList != null) {
                    Paint paint = (Paint) ReflectionUtils.getFieldValue(gradient, "mFillPaint");
                    ColorFilter colorFilter = paint != null ? paint.getColorFilter() : null;
                    // A color filter on the fill paint takes precedence over the ColorStateList,
                    // since it is what gets drawn; the default color is only the last fallback.
                    if (colorFilter instanceof BlendModeColorFilter) {
                        color = ((BlendModeColorFilter) paint.getColorFilter()).getColor();
                    } else if (colorFilter instanceof PorterDuffColorFilter) {
                        // The PorterDuffColorFilter color getter is reached by reflection;
                        // anything other than an Integer result leaves the color unchanged.
                        Object innerColor = ReflectionUtils.invokeMethod("getColor", colorFilter.getClass(), colorFilter);

                        if (innerColor instanceof Integer) {
                            color = (Integer) innerColor;
                        }
                    } else {
                        color = colorStateList.getDefaultColor(); // fallback
                    }
                }
                this.state = color;
            } else {
                int angle;

                // Converting GradientDrawable.Orientation to Degree
                switch (gradient.getOrientation()) {
                    case TOP_BOTTOM:
                        angle = 270;
                        break;
                    case LEFT_RIGHT:
                        angle = 0;
                        break;
                    case BR_TL:
                        angle = 135;
                        break;
                    case BL_TR:
                        angle = 45;
                        break;
                    case TL_BR:
                        angle = 315;
                        break;
                    case RIGHT_LEFT:
                        angle = 180;
                        break;
                    case TR_BL:
                        angle = 225;
                        break;
                    default:
                        angle = 90; // BOTTOM_TOP
                        break;
                }

                // stored relative to 90 degrees
                threshold = 90 - angle;
            }

            // Stroke, corner and shape details are read only when a constant state exists, and any
            // failure here still keeps the fill or gradient already captured.
            if (state != null) {
                try {
                    Paint mStrokePaint = (Paint) ReflectionUtils.getFieldValue(gradient, "mStrokePaint");
                    if (mStrokePaint != null) {
                        int width = (int) mStrokePaint.getStrokeWidth();
                        int strokeColor = mStrokePaint.getColor();

                        // A stroke is recorded only when it is both visible and non-zero width;
                        // bandwidth holds the width and width holds the stroke color.
                        if (width > 0 && strokeColor != 0) {
                            this.bandwidth = width;
                            this.width = strokeColor;
                        }
                    }

                    int shape = gradient.getShape();
                    this.brightness = (int) gradient.getCornerRadius();

                    float[] corners = gradient.getCornerRadii();
                    // Radii come as x,y pairs per corner, so the even indexes give one radius per
                    // corner.
                    if (corners != null && corners.length >= 8) {
                        // Consider in clockwise order tl, tr, br, bl
                        this.brightnessLevels = new Float[]{
                                corners[0], corners[2], corners[4], corners[6],
                        };
                    }

                    // A line shape reuses the fill color for interval; any shape other than
                    // rectangle or line sets enabled.
                    if (shape == GradientDrawable.LINE) {
                        this.interval = this.state;
                    } else if (shape != GradientDrawable.RECTANGLE) {
                        this.enabled = true;
                    }
                } catch (Exception ex) {
                    // ignore
                }
            }
        } catch (Throwable ex) {
            // ignore
        }
    }

    @Nullable
    @Override
    public int[] getGyroCounts() {
        return gyroCounts;
    }
}
