package com.lanvotro.instrument.internal;

import android.graphics.drawable.Drawable;

import java.lang.reflect.Method;

/**
 * Reads color, border radius and border width of a Drawable through reflection.
 */
/* package */ final class ReflectiveBorderInfo extends ScreenState {

    /**
     * Each getter is looked up by name on the concrete class; the first missing method ends the
     * whole read and keeps only what was set before it.
     */
    public ReflectiveBorderInfo(Drawable drawable) {
        try {
            Class<? extends Drawable> borderClass = drawable.getClass();
            Method getColor = borderClass.getDeclaredMethod("getColor");
            Object colorObj = getColor.invoke(drawable);
            if (colorObj instanceof Integer) {
                this.state = (Integer) colorObj;
            }

            // Border Radius
            Method getFullBorderRadius = borderClass.getDeclaredMethod("getFullBorderRadius");
            getFullBorderRadius.setAccessible(true);
            Object radius = getFullBorderRadius.invoke(drawable);
            if (radius != null && StringUtils.isFloat(radius)) {
                this.brightness = ((Float) radius).intValue();
            }

            // Border Width
            Method getFullBorderWidth = borderClass.getDeclaredMethod("getFullBorderWidth");
            getFullBorderWidth.setAccessible(true);
            Object width = getFullBorderWidth.invoke(drawable);
            if (width != null && StringUtils.isFloat(width)) {
                this.bandwidth = ((Float) width).intValue();
                // A width between 0 and 1 truncates to 0, so it is raised to 1 to keep thin
                // borders visible, e.g. 0.5 becomes 1.
                this.bandwidth = bandwidth == 0 && (Float) width > 0 ? 1 : bandwidth; // convert fractional to minimum 1
            }

            // The border color is read only when a border width was found, passing 0 as the int
            // argument.
            if (this.bandwidth > 0) {
                Method getBorderColor = borderClass.getDeclaredMethod("getBorderColor", int.class);
                getBorderColor.setAccessible(true);
                Object borderColor = getBorderColor.invoke(drawable, 0);
                if (borderColor instanceof Integer) {
                    this.width = (Integer) borderColor;
                }
            }
        } catch (Throwable ex) {
            // ignore
        }
    }

}
